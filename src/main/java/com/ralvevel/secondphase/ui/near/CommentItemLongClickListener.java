/*
 * On long-press of one of the current user's own comments, shows a confirm dialog wired to
 * CommentDeleteClickListener. The dialog is stored on PhotoDetailsActivity so that listener can
 * dismiss it.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PhotoDetailsActivity activity;

    CommentItemLongClickListener(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.commentItems.get(position).getFrom_user_id() == Integer.parseInt(AppConfig.userId)) {// 自己的评论可删
            View.OnClickListener mClick = new CommentDeleteClickListener(this, position);
            activity.deleteDialog = DialogUtils.showConfirmDialog(activity.context, mClick);
        }
        // false reports the long-press as not consumed.
        return false;
    }
}
