/*
 * Click handler that finishes the PasswordActivity it holds, closing that screen without sending
 * anything.
 */
package com.ralvevel.newfind.main;

import android.view.View;

class PasswordBackListener implements View.OnClickListener {
	
	final PasswordActivity activity;

	PasswordBackListener(PasswordActivity passwordActivity) {
		this.activity = passwordActivity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
