/*
 * Starts photo capture or gallery selection from the personal fragment. Before either choice, a
 * fresh target path is created and stored in GlobalState.currentTag and in preferences under
 * "filePath", so the result handling can read it back. Position 0 launches the camera with request
 * code 1 and position 1 the picker with request code 2. Any other position only records the path.
 */
package com.ralvevel.secondphase.ui.personal;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ProgressCallback;

import java.io.File;

class PersonalFragmentPhotoChooser implements ProgressCallback {
    final PersonalFragment fragment;

    PersonalFragmentPhotoChooser(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int position) {
        String filePath = fragment.createPhotoPath();
        GlobalState.currentTag = filePath;
        PrefsUtils.putString(fragment.getActivity(), "filePath", filePath);
        if (position == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("return-data", true);
            // The camera is asked to write the image to the content URI for that file; the result
            // comes back to the fragment's onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getContentUri(fragment.getActivity(), new File(filePath)));
            System.out.println(filePath);
            fragment.startActivityForResult(intent, 1);
        } else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            intent.setType("image/*");
            fragment.startActivityForResult(intent,
                    2);
        }
    }

    /**
     * Nothing has to happen when the chooser completes.
     */
    @Override
    public void onComplete() {

    }
}
