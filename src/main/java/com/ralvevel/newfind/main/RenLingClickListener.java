/*
 * Handles the buttons of RenLingActivity. Confirm starts a ClaimPhotoTask only when the activity's
 * gender equals AppConfig.gender, and otherwise shows a refusal toast. found_other_desc opens the
 * share dialog and found_other_name closes the activity.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

class RenLingClickListener implements View.OnClickListener {

    final RenLingActivity activity;

    RenLingClickListener(RenLingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.renling_confirm:
                // equals is called on activity.gender, so that field must be non-null when confirm
                // is clicked.
                if (activity.gender.equals(AppConfig.gender)) {
                    new ClaimPhotoTask(activity, activity.getApplicationContext(), activity.pictureId).execute();
                } else {
                    Toast.makeText(activity.context, "您不能认领此照片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.found_other_desc:
                activity.showShareDialog();
                break;
            case R.id.found_other_name:
                activity.finish();
                break;
        }
    }
}
