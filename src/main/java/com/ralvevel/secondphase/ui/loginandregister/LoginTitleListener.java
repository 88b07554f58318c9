/*
 * Closes the login screen when the title bar reports a tap on its left item. Every other flag is
 * ignored.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.secondphase.listener.StringListener;

class LoginTitleListener implements StringListener {
	final LoginActivity activity;

	LoginTitleListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onSelect(String flag) {
		if (flag.equals("left")) {

			activity.finish();

		}
	}

}
