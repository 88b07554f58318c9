/*
 * Starts the camera or the gallery picker for PersonalOtherActivity after recording a new target
 * path in GlobalState.currentTag. Position 0 captures to that file with request code 1 and
 * position 1 picks an image with request code 2. Any other position only records the path.
 */
package com.ralvevel.secondphase.ui.personal;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ProgressCallback;

import java.io.File;

class PersonalOtherPhotoChooser implements ProgressCallback {
    final PersonalOtherActivity activity;

    PersonalOtherPhotoChooser(PersonalOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {
        String filePath = activity.createPhotoFilePath();
        GlobalState.currentTag = filePath;
        if (position == 0) {
            // These literal action and extra strings equal MediaStore.ACTION_IMAGE_CAPTURE and
            // MediaStore.EXTRA_OUTPUT; unlike the fragment's chooser, the path is not also saved
            // to preferences.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("return-data", true);
            intent.putExtra("output", FileUtils.getContentUri(activity, new File(filePath)));
            System.out.println(filePath);
            activity.startActivityForResult(intent, 1);
        } else if (position == 1) {
            Intent intent = new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent,
                    2);
        }
    }

    @Override
    public void onComplete() {
    }
}
