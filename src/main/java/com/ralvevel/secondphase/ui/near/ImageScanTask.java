package com.ralvevel.secondphase.ui.near;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.secondphase.bean.ChoosePhotoResponse;
import com.ralvevel.secondphase.bean.ImageFloder;

import java.io.File;

class ImageScanTask implements Runnable {
	final NearChoosePhoto activity;

	ImageScanTask(NearChoosePhoto activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = activity.context
				.getContentResolver();
		// The selection matches either MIME type, and the sort column with no direction lists the
		// oldest modified images first, since SQL ORDER BY sorts ascending by default.
		Cursor mCursor = mContentResolver.query(mImageUri, null,
				MediaStore.Images.Media.MIME_TYPE + "=? or "
						+ MediaStore.Images.Media.MIME_TYPE + "=?",
				new String[] { "image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_MODIFIED);
		String firstImage = null;
		while (mCursor.moveToNext()) {
			// 获取图片的路径
			String path = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			File file = new File(path);
			System.out.println(file);
			activity.scannedPhotos.add(new ChoosePhotoResponse(false, "file://"
					+ path, file));
			// 用于获取第一张图片
			if (firstImage == null) {
				firstImage = path;
			}
			File parentFile = new File(path).getParentFile();
			// Root-level paths have no parent and skip the directory step.
			if (parentFile == null) {
				continue;
			}
			String dirPath = parentFile.getAbsolutePath();
			// seenPaths limits the directory step to the first image found in each folder.
			if (activity.seenPaths.contains(dirPath)) {
				continue;
			} else {
				activity.seenPaths.add(dirPath);
				ImageFloder imageFloder = new ImageFloder();
				imageFloder.setDir(dirPath);
				imageFloder.setFirstImagePath(path);
			}
		}
		mCursor.close();
		// 扫描完成，辅助的目录集合也就可以释放内存了
		activity.seenPaths = null;
		// 通知Handler扫描图片完成
		activity.handler.sendEmptyMessage(0x110);
	}

}
