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
            case R.id.like:

                activity.actionType = 1;
                activity.requestAndHandle(activity.url);

                break;
            case R.id.unlike:
                activity.actionType = 2;
                activity.requestAndHandle(activity.url);
            case R.id.back:
                activity.finish();

                break;
            case R.id.qiunishiyiteAdd:
                new CheckChatPermissionTask(activity, activity).execute();
                break;
        }
    }
}
