/*
 * Timer task, scheduled by RegisterViewSetup, that shows the soft keyboard for the
 * verification-code field; it reaches the activity through the setup, its ShowRegisterViewTask and
 * the SmsCodeHandler.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowSoftInputTask extends TimerTask {

	final RegisterViewSetup setup;

	ShowSoftInputTask(RegisterViewSetup setup){
		this.setup = setup;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) setup.task.handler.activity.codeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(setup.task.handler.activity.codeEdit,0);
	}

}
