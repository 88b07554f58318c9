/*
 * Handles the dialog button that does not open the photo: it dismisses the dialog kept in
 * GradeActivity.dialog2, then finishes the grade screen.
 */
package com.ralvevel.secondphase.ui.grade;

import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;

class DismissDialogListener implements View.OnClickListener {
	final CheckResponseCallback parent;

	DismissDialogListener(CheckResponseCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.dialog2.dismiss();
		
		ActivityNavigator.finishCurrent(parent.activity.context);
	}
}
