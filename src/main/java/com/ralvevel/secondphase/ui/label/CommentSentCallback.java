/*
 * After a comment is posted, any non-null server reply clears and hides the input and then
 * refetches the picture's comments so the new one appears; a null reply leaves the typed text in
 * place.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.secondphase.callback.Callback;

class CommentSentCallback implements Callback {

    final LabelDetailsActivity activity;

    CommentSentCallback(LabelDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            activity.commentEdit.setText("");
            activity.hideCommentInput();
            activity.loadComments(activity.detailsResponse.getPicture_id() + "");
        }
    }
}
