/*
 * A TimerTask that asks the InputMethodManager to show the soft keyboard for LoginActivity's
 * phoneNumberEdit.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class LoginKeyboardTask extends TimerTask {


	final LoginActivity activity;
	
	LoginKeyboardTask(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on a Timer thread after a delay, presumably so the input field is laid out and
	 * focusable before the soft keyboard is requested.
	 */
	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) 
		        activity.phoneNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		    // Flag 0 asks for neither SHOW_IMPLICIT nor SHOW_FORCED, and the call is made from the
		    // Timer thread rather than the UI thread.
		    inputManager.showSoftInput(activity.phoneNumberEdit,0);
		
	}

}
