/*
 * Parses the activity-list reply with Gson and merges it into the fragment's shared lists; the
 * fragment's loadState tells a refresh from a next page. The adapter is rebuilt over hotActivities
 * and the list is scrolled back near where the pages join. stopLoading ends the request in every
 * case.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.HotActivitiesAdapter;
import com.ralvevel.secondphase.bean.find.HotActivityResponse;
import com.ralvevel.secondphase.callback.Callback;

/**
 * Loads recommended activities; loadState 1 replaces the list, 2 appends a page, any other value
 * leaves hotActivities unchanged.
 */
class HotActivityListCallback implements Callback {
	final ActivitysFragment fragment;

	HotActivityListCallback(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		// A null result skips parsing and leaves both lists untouched.
		if (result != null) {
			com.google.gson.Gson parser = new com.google.gson.Gson();
			HotActivityResponse response = (HotActivityResponse) parser
					.fromJson(result, HotActivityResponse.class);
			// Only the code "1" counts as success. Any other code leaves the lists as they were.
			if (response.getReturn_code().equals("1")) {
				// The previous page can be cleared without touching hotActivities, because addAll
				// copied its elements into that list.
				this.fragment.recommendActivities.clear();
				// From here on, recommendActivities holds only the newest page, and the selection
				// arithmetic below depends on that.
				this.fragment.recommendActivities = response
						.getActivities();
				if (this.fragment.loadState == 1) {
					this.fragment.hotActivities.clear();
					this.fragment.hotActivities
							.addAll(this.fragment.recommendActivities);
				} else if (this.fragment.loadState == 2) {
					this.fragment.hotActivities
							.addAll(this.fragment.recommendActivities);
				}
				// A new adapter is set each time, which resets the scroll position; the selection
				// below restores it when appending.
				this.fragment.hotAdapter = new HotActivitiesAdapter(
						this.fragment.getActivity(),
						this.fragment.hotActivities,
						R.layout.hot_activity_list_item);
				// The adapter is rebuilt even when loadState is neither 1 nor 2; in that case it
				// shows hotActivities as they were.
				this.fragment.hotList.setAdapter(this.fragment.hotAdapter);
				// After appending, scroll to two rows above the first new row, e.g. 20 old rows
				// plus 10 new gives selection 18.
				if ((this.fragment.loadState == 2)
						&& (this.fragment.hotActivities.size()
								- this.fragment.recommendActivities.size() > 2)) {
					// The guard keeps the selection at 1 or above. With two old rows or fewer, no
					// selection is set.
					this.fragment.hotList
							.setSelection(this.fragment.hotActivities.size()
									- this.fragment.recommendActivities.size()
									- 2);
				}
			}
		}
		// Runs on every outcome, including a null result or failure code, so the loading indicator
		// always stops.
		this.fragment.stopLoading();
	}
}
