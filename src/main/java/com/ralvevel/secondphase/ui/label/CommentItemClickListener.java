/*
 * Decides what tapping a comment row does: the viewer's own comments open a delete prompt, while
 * anyone else's comment opens the reply input aimed at that comment's author.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ralvevel.newfind.utils.AppConfig;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final LabelDetailsActivity activity;

    CommentItemClickListener(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Ids are compared as strings, so an author id of 42 matches a userId of "42"; position
        // indexes commentList, which must match the rows the adapter shows.
        if (AppConfig.userId.equals(activity.commentList.get(position)
                .getFrom_user_id()
                + "")) {
            activity.showDeleteDialog(activity.commentList.get(position)
                    .getId()
                    + "");
        } else {
            // Focus is requested before the forced keyboard is shown so the keyboard attaches to
            // commentEdit.
            activity.commentEdit.requestFocus();
            activity.commentLayout.setVisibility(View.VISIBLE);
            activity.cancelCommentView.setVisibility(View.VISIBLE);
            activity.inputMethodManager3.showSoftInput(activity.commentEdit,
                    InputMethodManager.SHOW_FORCED);
            // The reply target is the comment's author id, not the comment id that the delete
            // branch uses.
            activity.commentTargetId = activity.commentList.get(position)
                    .getFrom_user_id()
                    + "";
        }
    }
}
