/*
 * Timer task that asks the input method manager to show the soft keyboard for the activity's phone
 * field, with flags 0, meaning neither implicit nor forced mode.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowRegistrationInputTask extends TimerTask {

	final RegistrationActivity activity;

	ShowRegistrationInputTask(RegistrationActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.phoneEdit,0);
	}

}
