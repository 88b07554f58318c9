/*
 * Turns the picked option into an image request: position 0 launches the camera with request code
 * 1, position 1 opens the gallery picker with request code 2, and any other position does nothing.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ProgressCallback;

import java.io.File;

class DataModifyImagePickerListener implements ProgressCallback {

    final DataModifyActivity activity;

    DataModifyImagePickerListener(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {

        if (position == 0) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("return-data", true);
            // A fresh path is made for each capture and committed to the newCapturePhotoPath
            // preferences under key before the camera starts, so the saved path is on disk by the
            // time the result comes back.
            activity.imagePath = activity.createImagePath();
            SharedPreferences sp = activity.getSharedPreferences("newCapturePhotoPath",
                    0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("key", activity.imagePath);
            editor.commit();
            intent.putExtra("output", FileUtils.getContentUri(activity, new File(activity.imagePath)));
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
