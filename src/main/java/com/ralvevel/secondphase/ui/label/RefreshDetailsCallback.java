/*
 * On any non-null reply, reloads the current picture's comments using the picture id from the
 * stored details; a null reply is ignored.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.secondphase.callback.Callback;

class RefreshDetailsCallback implements Callback {
    final LabelDetailsActivity activity;

    RefreshDetailsCallback(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            activity.loadComments(activity.detailsResponse.getPicture_id() + "");
        }
    }
}
