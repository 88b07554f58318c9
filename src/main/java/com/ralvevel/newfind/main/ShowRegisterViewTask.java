/*
 * Timer task that moves from the timer thread to the UI thread to run RegisterViewSetup, since
 * views must be changed there.
 */
package com.ralvevel.newfind.main;

import java.util.TimerTask;

class ShowRegisterViewTask extends TimerTask {

	final SmsCodeHandler handler;

	ShowRegisterViewTask(SmsCodeHandler handler){
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.runOnUiThread(new RegisterViewSetup(this));
	}

}
