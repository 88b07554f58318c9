/*
 * Timer task that opens PasswordActivity for the activity's phone with "forget" set to false, then
 * finishes the activity; SmsCodeHandler schedules it one second after a code is verified.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;

import java.util.TimerTask;

class GoPasswordTask extends TimerTask {

	final SmsCodeHandler handler;

	GoPasswordTask(SmsCodeHandler handler){
		this.handler = handler;
	}

	@Override
	public void run() {
		Intent intent = new Intent(handler.activity,PasswordActivity.class);
		intent.putExtra("phone", handler.activity.phone);
		intent.putExtra("forget", false);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}

}
