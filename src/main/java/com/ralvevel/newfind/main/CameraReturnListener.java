/*
 * Handles the back tap on the picture screen by broadcasting an intent with action "ShowCamera",
 * so any registered receiver can react. It then finishes this activity.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CameraReturnListener implements View.OnClickListener {
    final ShowPicActivity activity;

    CameraReturnListener(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("ShowBack", "is running");
        Intent intent = new Intent();
        intent.setAction("ShowCamera");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }
}
