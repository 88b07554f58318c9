/*
 * Closes the delete confirmation dialog stored on the photo details activity, leaving the photo
 * untouched.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener{
	final PhotoMoreMenuListener parent;
	CancelDeleteListener(PhotoMoreMenuListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		parent.activity.deleteDialog.dismiss();
	}
}
