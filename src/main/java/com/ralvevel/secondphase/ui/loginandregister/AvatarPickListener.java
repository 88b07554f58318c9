/*
 * Answers the avatar-source choice for RegisterActivity. Only positions 0 and 1 act; any other
 * position starts nothing, and onComplete does nothing.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ProgressCallback;

import java.io.File;

// 头像来源选择: 0 拍照 (request 1, saved to avatarPath), 1 从相册中选取 (request 2)
class AvatarPickListener implements ProgressCallback {
	final RegisterActivity activity;

	AvatarPickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionChanged(int position) {
		if (position == 0) {
			// The path is stored on the activity before the camera starts, so the file the camera
			// writes to is still known after this method returns.
			activity.avatarPath = activity.createPhotoPath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The output is a content Uri built by FileUtils; AccountTest checks that its scheme
			// is "content".
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getContentUri(activity, new File(activity.avatarPath)));
			activity.startActivityForResult(intent, 1);
		} else if (position == 1) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 2);
		}
	}

	@Override
	public void onComplete() {
	}
}
