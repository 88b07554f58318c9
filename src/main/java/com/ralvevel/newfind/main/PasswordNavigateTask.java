/*
 * Runs on the Timer thread when SmsHandler's one-second delay ends. It opens PasswordActivity with
 * "forget" set to true and the activity's phoneNumber, then finishes ForgettenActivity.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;

import java.util.TimerTask;

class PasswordNavigateTask extends TimerTask
{

    final SmsHandler handler;

    PasswordNavigateTask(SmsHandler smshandler)
    {
        handler = smshandler;
    }

    public void run()
    {
        Intent intent = new Intent(handler.activity, PasswordActivity.class);
        intent.putExtra("forget", true);
        intent.putExtra("phone", handler.activity.phoneNumber);
        handler.activity.startActivity(intent);
        handler.activity.finish();
    }
}
