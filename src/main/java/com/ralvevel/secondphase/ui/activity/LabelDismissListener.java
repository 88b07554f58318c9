/*
 * Closes LabelActivity's add-label dialog when the bound view is clicked, without submitting
 * anything.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;

class LabelDismissListener implements View.OnClickListener
{
	final LabelActivity activity;

	LabelDismissListener(LabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.addDialog.dismiss();
	}
}
