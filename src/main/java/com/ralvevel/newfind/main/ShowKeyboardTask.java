/*
 * Timer task that asks the input method service to show the soft keyboard for the password field;
 * it runs on the Timer's thread, not the UI thread.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final PasswordActivity activity;

	ShowKeyboardTask(PasswordActivity passwordActivity) {
		this.activity = passwordActivity;
	}
	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.passwordEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
		inputManager.showSoftInput(activity.passwordEdit, 0);
	}
}
