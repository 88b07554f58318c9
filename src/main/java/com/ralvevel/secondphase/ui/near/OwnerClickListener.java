/*
 * Opens the other-user profile screen for the photo's top_id owner when tapped, passing that id as
 * the "id" extra.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class OwnerClickListener implements PopupClickListener {
	final PhotoDetailsActivity activity;

	OwnerClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View parent) {
		// Both ids are compared as strings, so tapping your own photo opens nothing.
		if (!AppConfig.userId.equals(activity.detailsResponse.getTop_id() + "")) {
			Bundle b = new Bundle();
			b.putString("id", activity.detailsResponse.getTop_id() + "");
			// 然后此时开始启动Activity
			ActivityNavigator.startActivityWithExtras(activity.context,
					PersonalOtherActivity.class, b);
		}

	}
}
