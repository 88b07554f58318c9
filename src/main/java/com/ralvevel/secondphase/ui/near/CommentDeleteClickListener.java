/*
 * Confirm handler for the delete dialog opened by CommentItemLongClickListener.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentItemLongClickListener owner;
    private final int position;

    CommentDeleteClickListener(CommentItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.deleteDialog.dismiss();
        // position was captured at long-press time and indexes commentItems as it is now.
        owner.activity.deleteComment(owner.activity.commentItems.get(position).getId() + "", position);
    }
}
