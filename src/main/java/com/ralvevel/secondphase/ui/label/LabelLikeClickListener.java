/*
 * Reaches the owning activity through the LabelsLoadCallback it was given. It builds the like URL
 * from that activity's labels and passes the URL and the position to likeLabel.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.ItemClickCallback;

/**
 * Item click on a collected label sends a like request built from the current user and that
 * label's id.
 */
class LabelLikeClickListener implements ItemClickCallback {

    final LabelsLoadCallback callback;

    LabelLikeClickListener(LabelsLoadCallback labelsloadcallback) {
        super();
        callback = labelsloadcallback;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The id is read at click time, so position must match the list the adapter currently
        // shows.
        String url = AppConfig.belikeUrl
                + "user_id=" + AppConfig.userId + "&" + "picture_id=" + callback.activity.labels.get(position).getId();
        // Example: user 7 and a label with id 12 give belikeUrl followed by
        // "user_id=7&picture_id=12".
        callback.activity.likeLabel(url, position);
    }
}
