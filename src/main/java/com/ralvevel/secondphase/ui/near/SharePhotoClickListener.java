/*
 * Closes the popup and opens SharedActivity with the photo id, link, sender nickname, content as
 * title and type "1". All of these come from detailsResponse, which must already be loaded.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;

class SharePhotoClickListener implements View.OnClickListener {

	final PhotoDetailsActivity activity;

	SharePhotoClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Bundle bundle = new Bundle();
		bundle.putString("picture_id", activity.detailsResponse.getPicture_id() + "");
		bundle.putString("picture_link", activity.detailsResponse.getPicture_link());
		bundle.putString("nickname", activity.detailsResponse.getFrom_user_nickname());
		bundle.putString("type", "1");
		bundle.putString("title", activity.detailsResponse.getContent());
		ActivityNavigator.startActivityWithExtras(activity.context, SharedActivity.class, bundle);
	}
}
