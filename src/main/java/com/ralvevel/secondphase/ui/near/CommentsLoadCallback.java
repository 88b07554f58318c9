/*
 * Parses a page of comments with Gson into the activity's commentsResponse. On return code "1" it
 * replaces the shown comment items and binds them to a new CommentsAdapter. The footer refresh is
 * ended on every path, including a null result, so the pull-to-refresh footer does not stay in its
 * loading state.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.CommentsAdapter;
import com.ralvevel.secondphase.bean.label.CommentsResponse;
import com.ralvevel.secondphase.callback.Callback;

import com.ralvevel.secondphase.R;
class CommentsLoadCallback implements Callback {

	final PhotoDetailsActivity activity;

	CommentsLoadCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			activity.commentItems.clear();
			com.google.gson.Gson gson = new com.google.gson.Gson();
			activity.commentsResponse = gson.fromJson(result, CommentsResponse.class);
			if (activity.commentsResponse.getReturn_code().equals("1")) {
				activity.commentPageItems.clear();
				activity.commentPageItems = activity.commentsResponse.getPinglun();
				if (!activity.commentLoadingMore) {
					activity.commentItems.clear();
					activity.commentItems.addAll(activity.commentPageItems);
				} else
					activity.commentItems.addAll(activity.commentPageItems);
				// Kept on the activity because DeleteCommentCallback removes entries from
				// commentItems and then notifies this same adapter.
				activity.commentsAdapter = new CommentsAdapter(activity.context, activity.commentItems, R.layout.photo_details_comment_item);
				activity.commentListView.setAdapter(activity.commentsAdapter);
				if (activity.commentLoadingMore && activity.commentItems.size() - activity.commentPageItems.size() > 2)
					activity.commentListView.setSelection(activity.commentItems.size() - activity.commentPageItems.size() - 2);
			}
		}
		activity.refreshView.onFooterRefreshComplete();
	}
}
