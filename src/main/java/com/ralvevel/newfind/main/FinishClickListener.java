/*
 * Click handler that finishes the MessageActivity it was built with, closing that screen.
 */
package com.ralvevel.newfind.main;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final MessageActivity activity;

	FinishClickListener(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
