/*
 * Routes clicks on RenlingFinishActivity. The action and status texts set actionType to 1 or 2 and
 * then call requestAndHandle with activity.url. later closes the activity, and the chat button
 * starts a CheckChatPermissionTask.
 */
package com.ralvevel.newfind.main;

import android.view.View;

import com.ralvevel.newfind.R;

class RenlingFinishClickListener implements View.OnClickListener {

    final RenlingFinishActivity activity;

    RenlingFinishClickListener(RenlingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_action_text:

                // Both texts pass the same url, so actionType is the only value that tells the two
                // requests apart.
                activity.actionType = 1;
                activity.requestAndHandle(activity.url);

                break;
            case R.id.my_status_text:
                activity.actionType = 2;
                activity.requestAndHandle(activity.url);
            case R.id.later:
                activity.finish();

                break;
            case R.id.chat_Button:
                new CheckChatPermissionTask(activity, activity).execute();
                break;
        }
    }
}
