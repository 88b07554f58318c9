/*
 * Opens ActivitysDetails for a tapped hot-activity row, passing the id of that row's first
 * activityInfo entry as the "id" extra.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.common.ActivityNavigator;

/**
 * @ClassName: HotActivityClickListener
 */
class HotActivityClickListener implements AdapterView.OnItemClickListener {

	final ActivitysFragment fragment;

	HotActivityClickListener(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first two positions are not hot activities, so position 2 maps to
		// hotActivities.get(0), and taps on 0 or 1 do nothing.
		if (position > 1) {
			Bundle bundle = new Bundle();
			bundle.putString(
					"id",
					fragment.hotActivities.get(position - 2)
							.getActivityInfo().get(0).getId() + "");
			ActivityNavigator.startActivityWithExtras(fragment.getActivity(),
					ActivitysDetails.class, bundle);
		}
	}

}
