/*
 * Acts as the ProgressCallback for a photo-source chooser on PhotoFragment. onComplete is treated
 * as cancellation: it shows a toast and broadcasts "ShowBack". onPositionChanged handles item 0 by
 * launching the camera into a new file and item 1 by opening the gallery picker. Each of those two
 * items broadcasts "ShowBack" first and sets the "ZipaiFlag" preference to "zhaoxiang".
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ProgressCallback;
import com.ralvevel.secondphase.util.ToastUtil;

import java.io.File;

class PhotoCaptureCallback implements ProgressCallback {
	final PhotoFragment fragment;
	@Override
	public void onComplete() {
		// The toast text says that taking the photo was cancelled.
		ToastUtil.showToast(fragment.context, "已取消拍照");

		Intent intentPartCheck = new Intent();
		intentPartCheck.setAction("ShowBack");
		fragment.getActivity().sendBroadcast(intentPartCheck);
	}

	@Override
	public void onPositionChanged(int itemId) {

		// Only item ids 0 and 1 act; any other id does nothing.
		if (itemId == 0) {

			Intent intentBack = new Intent();
			intentBack.setAction("ShowBack");
			fragment.getActivity().sendBroadcast(intentBack);

			Intent intentTemp = new Intent("android.media.action.IMAGE_CAPTURE");
			AppConfig.cameraStarted = true;
			intentTemp.putExtra("return-data", true);

			// The fragment's title field holds the capture file path. That path is also copied to
			// AppConfig.capturePath and to the "key-first" preference.
			fragment.title = fragment.createImageFile();
			AppConfig.capturePath = fragment.title;

			SharedPreferences share = fragment.getActivity()
					.getSharedPreferences("newCapturePhotoPath", 0);
			Editor edit = share.edit();
			edit.putString("key-first", fragment.title);
			// "zhaoxiang" separates this flow from the personal-page flow, which writes "zipai" to
			// the same key.
			edit.putString("ZipaiFlag", "zhaoxiang");
			edit.commit();

			Uri uri = FileUtils.getContentUri(fragment.getActivity(), new File(fragment.title));
			// 设置系统相机拍摄照片完成后图片文件的存放地址
			intentTemp.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// Request code 1 marks a camera result, matching the code used in
			// AvatarPickClickListener.
			fragment.getActivity().startActivityForResult(intentTemp, 1);

		} else if (itemId == 1) {

			Intent intentBack = new Intent();
			intentBack.setAction("ShowBack");
			fragment.getActivity().sendBroadcast(intentBack);

			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			SharedPreferences share = fragment.getActivity()
					.getSharedPreferences("newCapturePhotoPath", 0);
			Editor edit = share.edit();
			edit.putString("ZipaiFlag", "zhaoxiang");
			edit.commit();
			intent.setType("image/*");
			// Request code 2 marks a gallery pick.
			fragment.getActivity().startActivityForResult(intent, 2);

		}
	}

	/**
	 * Keeps the fragment whose context, activity and title field the callbacks use.
	 */
	PhotoCaptureCallback(PhotoFragment photofragment) {
		fragment = photofragment;
	}
}
