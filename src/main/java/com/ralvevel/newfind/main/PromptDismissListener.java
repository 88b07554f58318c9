/*
 * GONE removes the prompt from the layout as well as from view; the listener keeps no record that
 * it was skipped.
 */
package com.ralvevel.newfind.main;

import android.view.View;

/**
 * "Skip" on MainActivity's first-start prompt: hides the prompt.
 */
class PromptDismissListener implements View.OnClickListener {
	final MainActivity activity;

	PromptDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.promptLayout.setVisibility(View.GONE);
	}
}
