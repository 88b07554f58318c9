/*
 * Confirms the delete dialog: it first closes the dialog held by PhotoDetailsActivity, then asks
 * that activity to delete the picture.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class ConfirmDeleteOkListener implements View.OnClickListener {
	final PhotoMoreMenuListener parent;
	ConfirmDeleteOkListener(PhotoMoreMenuListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		parent.activity.deleteDialog.dismiss();
		// 删除照片的方法
		parent.activity.deletePicture();
	}
}
