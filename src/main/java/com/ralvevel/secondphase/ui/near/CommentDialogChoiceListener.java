/*
 * Handles PinglunDialogActivity's two choices. "left" closes it with result code 10 and a "data"
 * extra of "fail". "right" sends the typed comment to toUserId for pictureId. Empty text only
 * shows a toast.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;

/**
 * 弹窗的监听
 */
class CommentDialogChoiceListener implements StringListener {
    final PinglunDialogActivity activity;

    CommentDialogChoiceListener(PinglunDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String choice) {
        if (choice.equals("left")) {// 左
            // Result code 10 matches the request code CommentItemClickListener starts this dialog
            // with.
            Intent intent = new Intent();
            intent.putExtra("data", "fail");
            activity.setResult(10, intent);
            ActivityNavigator.finishCurrent(activity.context);
        } else if (choice.equals("right")) {// 右
            String userContent = activity.commentEdit.getText().toString();
            if (StringUtils.isEmpty(userContent)) {
                Toast.makeText(activity.context, "请输入评论内容", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog stays open here; only the send is started.
                activity.sendComment(activity.toUserId + "", userContent, activity.pictureId);
            }
        }
    }
}
