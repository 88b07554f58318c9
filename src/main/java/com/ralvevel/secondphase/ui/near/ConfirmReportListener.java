/*
 * Confirms the report dialog by closing it on PhotoDetailsActivity and then asking the activity to
 * report the picture.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class ConfirmReportListener implements View.OnClickListener {
	final PhotoMoreMenuListener parent;
	ConfirmReportListener(PhotoMoreMenuListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		parent.activity.rejectDialog.dismiss();
		parent.activity.reportPicture();
	}
}
