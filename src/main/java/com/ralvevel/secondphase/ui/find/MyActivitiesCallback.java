/*
 * Loads the user's activity list into ActivitysFragment. A Gson-parsed reply with return_code "1"
 * replaces myActivities and binds a new MyActivitiesAdapter over that list. It then attaches
 * MyActivityPictureClickListener to handle like clicks and picture clicks. stopLoading runs
 * afterwards.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.MyActivitiesAdapter;
import com.ralvevel.secondphase.bean.find.MyActivitiesResponse;
import com.ralvevel.secondphase.callback.Callback;

class MyActivitiesCallback implements Callback {
	final ActivitysFragment fragment;

	MyActivitiesCallback(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson parser = new com.google.gson.Gson();
			MyActivitiesResponse response = (MyActivitiesResponse) parser
					.fromJson(result, MyActivitiesResponse.class);
			if (response.getReturn_code().equals("1")) {
				// The old list is cleared and the field is then pointed at the parsed list, so the
				// new adapter and its click listener read the new list object.
				this.fragment.myActivities.clear();
				this.fragment.myActivities = response
						.getActivities();
				this.fragment.activityAdapter = new MyActivitiesAdapter(
						this.fragment.getActivity(),
						this.fragment.myActivities,
						R.layout.activity_list_item);
				this.fragment.activityList
						.setAdapter(this.fragment.activityAdapter);
				this.fragment.activityAdapter
						.setListener(new MyActivityPictureClickListener(this));
			}
		}
		this.fragment.stopLoading();
	}
}
