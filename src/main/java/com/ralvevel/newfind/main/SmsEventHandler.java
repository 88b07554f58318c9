/*
 * Bridges SMSSDK callbacks to the activity: the event, result and data go into arg1, arg2 and obj
 * of a Message sent to activity.handler. That message is handled on the thread of that handler's
 * Looper.
 */
package com.ralvevel.newfind.main;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler
{

    final ForgettenActivity activity;

    SmsEventHandler(ForgettenActivity forgettenactivity)
    {
        activity = forgettenactivity;
    }

    public void afterEvent(int i, int j, Object obj)
    {
        Message message = new Message();
        message.arg1 = i;
        message.arg2 = j;
        message.obj = obj;
        activity.handler.sendMessage(message);
    }
}
