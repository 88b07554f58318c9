/*
 * Opens PinglunDialogActivity for a result (request code 10) to reply to a tapped comment. It
 * passes the photo's picture_id and the comment author's id as to_user_id.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoDetailsActivity activity;

    CommentItemClickListener(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 不能对自己点评论
        if (activity.commentItems.get(position).getFrom_user_id() != Integer.parseInt(AppConfig.userId)) {
            // Reached only when the comment's author differs from AppConfig.userId, which is
            // parsed as an int for the comparison.
            Bundle bundle = new Bundle();
            bundle.putInt("picture_id", activity.detailsResponse.getPicture_id());
            bundle.putInt("to_user_id", activity.commentItems.get(position).getFrom_user_id());
            ActivityNavigator.startActivityForResult(activity, PinglunDialogActivity.class,
                    bundle, 10);
        }

    }
}
