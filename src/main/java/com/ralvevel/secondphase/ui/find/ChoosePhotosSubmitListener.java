/*
 * Handles the submit click in ChoosePhotos: it submits the choice once a picture is selected and
 * otherwise shows a prompt dialog.
 */
package com.ralvevel.secondphase.ui.find;

import android.view.View;

import com.ralvevel.newfind.utils.DialogUtils;

class ChoosePhotosSubmitListener implements View.OnClickListener {
	final ChoosePhotos activity;

	ChoosePhotosSubmitListener(ChoosePhotos activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A selectedPictureId of 0 means that no picture has been chosen yet.
		if(this.activity.selectedPictureId != 0)
		{
			this.activity.submitChoice();
		}
		else
		{
			DialogUtils.showMessageDialog(this.activity.context, "请选择参赛照片");
		}
	}
}
