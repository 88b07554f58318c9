/*
 * Opens the details screen for the entry at selectedActivityIndex in the photo's activityList,
 * passing its id as the string extra "id". That index must be valid for the list.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.find.ActivitysDetails;

class OpenActivityDetailsClickListener implements View.OnClickListener {

	final PhotoDetailsActivity activity;

	OpenActivityDetailsClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("id", activity.activityList.get(activity.selectedActivityIndex).getId() + "");
		ActivityNavigator.startActivityWithExtras(activity.context, ActivitysDetails.class, bundle);
	}
}
