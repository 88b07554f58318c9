/*
 * Routes the feedback screen's dialog actions: "left" closes the screen, and "right" reads the
 * text field and passes it to submitFeedback.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;

class FeedBackDialogCallback implements StringListener {
    final FeedBackActivity activity;

    FeedBackDialogCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String action) {
        if(action.equals("left")) {
            ActivityNavigator.finishCurrent(this.activity.context);
        } else if(action.equals("right")) {
            String content = this.activity.contentEdit.getText().toString();
            // Empty input only shows a prompt dialog and sends nothing, so the screen stays open
            // for typing.
            if(StringUtils.isEmpty(content)) {
                DialogUtils.showMessageDialog(this.activity.context, "请输入意见信息");
            } else {
                this.activity.submitFeedback(content);
            }
        }

    }
}
