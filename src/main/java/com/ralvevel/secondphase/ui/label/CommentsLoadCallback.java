/*
 * Parses the comment list for a picture and rebuilds the comment list view, toggling the comment,
 * praise and tag sections by whether there are comments and whether the picture has likes.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.CommentListAdapter;
import com.ralvevel.secondphase.bean.label.CommentsResponse;
import com.ralvevel.secondphase.callback.Callback;

class CommentsLoadCallback implements Callback {

    final LabelDetailsActivity activity;

    CommentsLoadCallback(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            // The old list is cleared before parsing, so if return_code is not "1" the activity
            // keeps an empty list while the views are left unchanged.
            activity.commentList.clear();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            activity.commentsResponse = gson.fromJson(result, CommentsResponse.class);
            if (activity.commentsResponse.getReturn_code().equals("1")) {
                activity.commentList = activity.commentsResponse.getPinglun();
                // The button label is the comment count, for example "3" for three comments.
                activity.commentButton.setText(activity.commentList.size() + "");
                if (activity.commentList.size() > 0) {
                    // With comments present, both sections show and the tag view hides, whatever
                    // the like count is.
                    activity.commentListLayout.setVisibility(View.VISIBLE);
                    activity.praiseListLayout.setVisibility(View.VISIBLE);
                    activity.tagView.setVisibility(View.GONE);
                    activity.commentAdapter = new CommentListAdapter(
                            activity.context, activity.commentList,
                            R.layout.fragment_label_details_comment_item);
                    activity.commentListView
                            .setAdapter(activity.commentAdapter);
                } else {
                    activity.commentListLayout.setVisibility(View.GONE);
                    // With no comments: zero likes hides the whole praise section, otherwise the
                    // tag view is shown.
                    if (activity.detailsResponse.getBelike() == 0) {
                        activity.praiseListLayout.setVisibility(View.GONE);
                    } else {
                        activity.tagView.setVisibility(View.VISIBLE);
                    }
                    // The adapter is rebuilt even for an empty list, so rows from a previous load
                    // are cleared off the screen.
                    activity.commentAdapter = new CommentListAdapter(
                            activity.context, activity.commentList,
                            R.layout.fragment_label_details_comment_item);
                    activity.commentListView
                            .setAdapter(activity.commentAdapter);
                }
            }
        }
    }
}
