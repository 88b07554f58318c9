/*
 * Closes the popup and opens the profile of the photo's recipient, unless that recipient is the
 * current user.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class OpenRecipientProfileClickListener implements View.OnClickListener {

	final PhotoDetailsActivity activity;

	OpenRecipientProfileClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		// The comparison is done on strings: a to_user_id of 25 becomes "25" and matches a userId
		// of "25", so no profile opens for oneself.
		if (!AppConfig.userId.equals(activity.detailsResponse.getTo_user_id() + "")) {
			Bundle bundle = new Bundle();
			bundle.putString("id", activity.detailsResponse.getTo_user_id() + "");
			ActivityNavigator.startActivityWithExtras(activity.context, PersonalOtherActivity.class, bundle);
		}
	}
}
