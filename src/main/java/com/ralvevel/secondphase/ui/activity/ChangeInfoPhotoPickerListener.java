/*
 * Launches the camera or an image picker for the avatar source chosen, and for any position other
 * than 0 or 1 launches nothing.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ProgressCallback;

import java.io.File;

/**
 * Handles the avatar source choice. Position 0 opens the camera and 1 opens the gallery, with
 * request codes 1 and 2 respectively; both results go on to the crop.
 */
class ChangeInfoPhotoPickerListener implements ProgressCallback {

    final ChangeInfoActivity activity;

    ChangeInfoPhotoPickerListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {

        if (position == 0) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("return-data", true);
            // The path is kept on the activity so it outlives this call, since the camera writes
            // its picture to this file through the "output" Uri set below.
            activity.capturePath = activity.createImageFile();
            intent.putExtra("output", FileUtils.getContentUri(activity, new File(activity.capturePath)));
            activity.startActivityForResult(intent, 1);
        } else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Narrows the pick to image MIME types of any subtype.
            intent.setType("image/*");
            activity.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onComplete() {
    }
}
