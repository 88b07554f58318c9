package com.ralvevel.secondphase.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.secondphase.util.ProgressCallback;

import java.io.File;

/**
 * Handles the photo source choice. Position 0 opens the camera and 1 opens the gallery, with
 * request codes 1 and 2 respectively.
 */
class DataModifyImageSourceListener implements ProgressCallback {

    final DataModifyActivity activity;

    DataModifyImageSourceListener(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {

        if (position == 0) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("return-data", true);
            // The target path is saved to preferences before the camera starts, so it can still be
            // read in the result if the activity is recreated meanwhile.
            activity.imagePath = activity.createImagePath();
            SharedPreferences sp = activity.getSharedPreferences("newCapturePhotoPath",
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("key", activity.imagePath);
            editor.commit();
            // The output extra makes the camera write the full image to that file instead of
            // returning it in the intent.
            intent.putExtra("output", Uri.fromFile(new File(activity.imagePath)));
            activity.startActivityForResult(intent, 1);
        } else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onComplete() {
    }
}
