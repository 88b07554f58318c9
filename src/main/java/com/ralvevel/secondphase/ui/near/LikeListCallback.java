package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.BelikeAdapter;
import com.ralvevel.secondphase.bean.near.BelikeResponse;
import com.ralvevel.secondphase.callback.Callback;

/**
 * Handles a page of users who liked the photo, either replacing the list or appending to it.
 */
class LikeListCallback implements Callback {

	final PhotoDetailsActivity activity;

	LikeListCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.a.a.j gson = new com.a.a.j();
			BelikeResponse response = gson.a(result, BelikeResponse.class);
			if (response.getReturn_code().equals("1")) {
				activity.likeLoading = false;
				// Clearing the previous page's list before replacing it empties that list object
				// if another holder still shares it.
				activity.likeNicknames.clear();
				activity.likeNicknames = response.getNicknameList();
				if (!activity.likeLoadMore) {
					activity.likeList.clear();
					activity.likeList.addAll(activity.likeNicknames);
				} else
					activity.likeList.addAll(activity.likeNicknames);
				BelikeAdapter adapter = new BelikeAdapter(activity.context, activity.likeList, 2130903257);
				activity.likeListView.setAdapter(adapter);
				// After appending, the view scrolls to two rows above the first new item. For
				// example 20 old and 10 new rows select index 18.
				if (activity.likeLoadMore && activity.likeList.size() - activity.likeNicknames.size() > 2)
					activity.likeListView.setSelection(activity.likeList.size() - activity.likeNicknames.size() - 2);
			}
		}
		// The refresh indicator is stopped on every reply, including null and failed ones.
		activity.refreshLayout.b();
	}
}
