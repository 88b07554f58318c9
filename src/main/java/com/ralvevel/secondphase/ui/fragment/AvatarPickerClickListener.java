/*
 * Handles the two buttons of the photo source popup and dismisses the popup on every click first.
 * The camera button starts the capture app with request code 1, and the album button starts the
 * gallery picker with request code 2. Both go through the hosting activity's
 * startActivityForResult. Before either launch, the code commits a ZipaiFlag marker to the
 * newCapturePhotoPath preferences, and the camera path also commits the new capture path there.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.FileUtils;

import java.io.File;

class AvatarPickerClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    AvatarPickerClickListener(PersonalFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        // 隐藏弹出窗口
        fragment.picPopupWindow.dismiss();
        // Any id other than the two buttons falls to default and does nothing beyond the dismiss
        // above.
        switch (v.getId()) {
            case R.id.btn_take_photo: // 拍照

                Intent zipaiIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                AppConfig.cameraStarted = true;
                zipaiIntent.putExtra("return-data", true);
                // Each capture gets a new image path, which is copied into the static
                // AppConfig.capturePath and into the preferences.
                fragment.photoFilePath = fragment.createImagePath();
                AppConfig.capturePath = fragment.photoFilePath;
                // 存放照片路径
                SharedPreferences capturePath = fragment.getActivity()
                        .getSharedPreferences("newCapturePhotoPath",
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = capturePath.edit();
                editor1.putString("key-first", fragment.photoFilePath);
                editor1.putString("ZipaiFlag", "zipai");
                // commit writes synchronously, so the path is stored before the camera app is
                // started.
                editor1.commit();
                // The camera writes the full image to the content Uri that FileUtils.getContentUri
                // builds from the file at photoFilePath.
                zipaiIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileUtils.getContentUri(fragment.getActivity(), new File(fragment.photoFilePath)));
                // It is started on the activity rather than the fragment, so the result with
                // request code 1 is delivered to the activity's onActivityResult.
                fragment.getActivity().startActivityForResult(zipaiIntent, 1);
                break;
            case R.id.btn_pick_photo: // 从相册
                SharedPreferences capturePath1 = fragment.getActivity().getSharedPreferences("newCapturePhotoPath",
                        Context.MODE_PRIVATE);
                Intent albumIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                SharedPreferences.Editor editor3 = capturePath1.edit();
                // Only ZipaiFlag is written here, and key-first keeps whatever path the last
                // capture stored.
                editor3.putString("ZipaiFlag", "zipai");
                editor3.commit();
                albumIntent.setType("image/*");
                // Request code 2 tells the result apart from a camera capture, which uses 1.
                fragment.getActivity().startActivityForResult(albumIntent, 2);
                break;

            default:
                break;
        }
    }

}
