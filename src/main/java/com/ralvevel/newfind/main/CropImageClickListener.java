/*
 * Handles the crop screen's buttons. Capture shows the loading dialog and stores the converted
 * crop image path in AppConfig.imagePath. It then opens NearShowPic with the user id and finishes
 * this activity. Cancel only finishes, and other ids are ignored.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.near.NearShowPic;

import com.ralvevel.newfind.R;
class CropImageClickListener
    implements android.view.View.OnClickListener
{

    final CropImageUIActy activity;

    CropImageClickListener(CropImageUIActy cropimageuiacty)
    {
        activity = cropimageuiacty;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.picker_capture: 
            // The dialog is shown before the conversion, which runs synchronously inside this
            // click handler on the UI thread.
            activity.loadingDialog.show();
            Intent intent = new Intent(activity, NearShowPic.class);
            // The image path is passed through the static AppConfig field, not the intent; only
            // user_id travels as an extra.
            AppConfig.imagePath = activity.imageHelper.convert(activity.cropView.getCropImage());
            intent.putExtra("user_id", AppConfig.userId);
            activity.startActivity(intent);
            activity.finish();
            return;

        case R.id.picker_cancel: 
            activity.finish();
            break;
        }
    }
}
