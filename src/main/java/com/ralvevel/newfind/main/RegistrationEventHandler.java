/*
 * Forwards every SMSSDK event to activity.handler as a Message with arg1 set to the event, arg2 to
 * the result and obj to the data. The handling then runs on the handler's thread.
 */
package com.ralvevel.newfind.main;

import android.os.Message;

import cn.smssdk.EventHandler;

class RegistrationEventHandler extends EventHandler {

	final RegistrationActivity activity;

	RegistrationEventHandler(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterEvent(int event, int result, Object data) {
		Message msg = new Message();
		msg.arg1 = event;
		msg.arg2 = result;
		msg.obj = data;
		activity.handler.sendMessage(msg);
	}

}
