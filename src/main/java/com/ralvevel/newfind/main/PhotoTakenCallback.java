/*
 * Receives the JPEG bytes of a capture, saves them through PhotoActivity.savePicture, and opens
 * ShowPicActivity. It passes the bytes under "bytes" and a "camera" flag that is true only when
 * cameraFacing is 0. Preview is restarted at the end, because the camera stops previewing after
 * takePicture.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

final class PhotoTakenCallback implements Camera.PictureCallback {

	final PhotoActivity activity;

	PhotoTakenCallback(PhotoActivity photoActivity) {
		this.activity = photoActivity;
	}
	@Override
	public void onPictureTaken(byte[] arg0, Camera arg1) {

		try {
			activity.photoExtras = new Bundle();
			Log.d("data.length", new StringBuilder(String.valueOf(arg0.length)).toString());
			activity.photoExtras.putByteArray("bytes", arg0);
			PhotoActivity.savePicture(arg0);
			Toast.makeText(activity.getApplicationContext(), "成功！", Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent(activity.getApplicationContext(), ShowPicActivity.class);
			intent.putExtras(activity.photoExtras);
			Log.d("camera", new StringBuilder(String.valueOf(activity.cameraFacing == 0)).toString());
			intent.putExtra("camera", activity.cameraFacing == 0);
			activity.startActivity(intent);
			// Any exception above skips the rest of the block, including this preview restart.
			arg1.startPreview();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
