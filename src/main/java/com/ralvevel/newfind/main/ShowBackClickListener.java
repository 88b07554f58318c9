/*
 * Broadcasts an intent with action "ShowBack" so receivers registered for that action can react,
 * then finishes FinishPhotoActivity.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.view.View;

class ShowBackClickListener
    implements android.view.View.OnClickListener
{

    final FinishPhotoActivity activity;

    ShowBackClickListener(FinishPhotoActivity finishphotoactivity)
    {
        activity = finishphotoactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setAction("ShowBack");
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
