/*
 * Closes the report confirmation dialog held by the photo details activity without sending any
 * report.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class CancelReportListener implements View.OnClickListener {
	final PhotoMoreMenuListener parent;
	CancelReportListener(PhotoMoreMenuListener parent){
		this.parent = parent; 
	}
	@Override
	public void onClick(View v) {
		parent.activity.rejectDialog.dismiss();
	}
}
