package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import com.ralvevel.secondphase.util.ProgressCallback;
import java.io.File;

/**
 * Chooses the avatar source. Position 0 takes a photo into a new capturePath (request code 1),
 * position 1 picks one from the gallery (request code 2); both results go on to the crop.
 */
class ChangeInfoPhotoPickerListener implements ProgressCallback {

    final ChangeInfoActivity activity;

    ChangeInfoPhotoPickerListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {
        if (position == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.capturePath = activity.createImageFile();
            intent.putExtra("output", Uri.fromFile(new File(activity.capturePath)));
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
