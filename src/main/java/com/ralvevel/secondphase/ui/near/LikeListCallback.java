/*
 * Parses the list of users who liked the photo. On return code "1" it replaces or extends
 * belikeItems according to belikeLoadingMore and binds them to a new BelikeAdapter. When
 * appending, it scrolls so that two earlier rows stay above the new page. The footer refresh is
 * ended even for a null or unsuccessful result.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.BelikeAdapter;
import com.ralvevel.secondphase.bean.near.BelikeResponse;
import com.ralvevel.secondphase.callback.Callback;

import com.ralvevel.secondphase.R;
class LikeListCallback implements Callback {

	final PhotoDetailsActivity activity;

	LikeListCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			BelikeResponse response = gson.fromJson(result, BelikeResponse.class);
			if (response.getReturn_code().equals("1")) {
				// likeLoading is cleared only on a "1" reply, before the list is touched.
				activity.likeLoading = false;
				activity.belikePageItems.clear();
				activity.belikePageItems = response.getNicknameList();
				if (!activity.belikeLoadingMore) {
					activity.belikeItems.clear();
					activity.belikeItems.addAll(activity.belikePageItems);
				} else
					activity.belikeItems.addAll(activity.belikePageItems);
				BelikeAdapter adapter = new BelikeAdapter(activity.context, activity.belikeItems, R.layout.photo_details_belike_item);
				activity.belikeListView.setAdapter(adapter);
				if (activity.belikeLoadingMore && activity.belikeItems.size() - activity.belikePageItems.size() > 2)
					activity.belikeListView.setSelection(activity.belikeItems.size() - activity.belikePageItems.size() - 2);
			}
		}
		activity.refreshView.onFooterRefreshComplete();
	}
}
