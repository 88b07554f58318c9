/*
 * Handles clicks on the avatar-source popup of SettingXiugaiActivity. It first hides the popup,
 * then branches on the clicked view's id. The camera branch creates a capture path, stores it on
 * the activity and in a private SharedPreferences file, and starts the camera with request code 1,
 * writing to that file. The gallery branch starts an image picker with request code 2. Both
 * results come back to the activity through startActivityForResult, keyed by those codes.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.util.FileUtils;

import java.io.File;

class SettingPhotoSourceClickListener implements View.OnClickListener {

    final SettingXiugaiActivity activity;

    SettingPhotoSourceClickListener(SettingXiugaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Dismissed before the switch, so the popup closes even for a view id that matches neither
        // case.
        activity.avatarPopup.dismiss(); // 隐藏PopupWindow

        switch (v.getId()) {
            case R.id.btn_take_photo:
                /*
                 * 调用相机
				 */
                Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
                it.putExtra("return-data", true);

                // The path is made before the intent is completed because both the preference and
                // the output Uri below are derived from it.
                activity.capturePath = activity.createCaptureFilePath(); // 获取图片路径

                // 将路径保存到SharedPreferences
                SharedPreferences captureSharedPreferences = activity
                        .getSharedPreferences("newCapturePhotoPath",
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = captureSharedPreferences
                        .edit();
                editor.putString("key", activity.capturePath);
                // commit writes the path synchronously, so it is stored before the camera is
                // started below.
                editor.commit();

                // A content Uri from FileUtils for the capture file is passed as EXTRA_OUTPUT, so
                // the camera saves its picture to that file.
                it.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileUtils.getContentUri(activity, new File(activity.capturePath)));

                activity.startActivityForResult(it, 1);
                break;
            case R.id.btn_pick_photo:
				/*
				 * 打开图库选择照片
				 */
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Request code 2 keeps the gallery result apart from the camera result, which uses
                // 1.
                activity.startActivityForResult(intent, 2);
                break;
        }

    }
}
