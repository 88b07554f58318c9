/*
 * Handles the dialog button that opens the photo. It dismisses the activity's dialog, then starts
 * PhotoDetailsActivity with the picture id from the grade-info reply as the "id" extra. The grade
 * screen is finished through startActivityWithExtrasAndFinish.
 */
package com.ralvevel.secondphase.ui.grade;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;

class OpenPhotoListener implements View.OnClickListener {
	final CheckResponseCallback parent;

	private final String pictureId;

	OpenPhotoListener(CheckResponseCallback parent, String pictureId) {
		this.parent = parent;
		this.pictureId = pictureId;
	}

	@Override
	public void onClick(View v) {
		parent.activity.dialog2.dismiss();

		Bundle extras = new Bundle();
		extras.putString("id", pictureId);			
		ActivityNavigator.startActivityWithExtrasAndFinish(
				parent.activity.context, PhotoDetailsActivity.class, extras);
	}
}
