/*
 * Closes the popup and opens SharedActivity for the current photo like the other share listeners.
 * The nickname extra, however, is the current user's AppConfig.nickname rather than the sender's.
 * detailsResponse must already be loaded.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;

class ShareWithDefaultNicknameClickListener implements View.OnClickListener {

	final PhotoDetailsActivity activity;

	ShareWithDefaultNicknameClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Bundle bundle = new Bundle();
		bundle.putString("picture_id", activity.detailsResponse.getPicture_id() + "");
		bundle.putString("picture_link", activity.detailsResponse.getPicture_link());
		bundle.putString("nickname", AppConfig.nickname);
		bundle.putString("type", "1");
		bundle.putString("title", activity.detailsResponse.getContent());
		ActivityNavigator.startActivityWithExtras(activity.context, SharedActivity.class, bundle);
	}
}
