/*
 * Shutter button handler: when the activity holds an open camera, it starts a capture whose JPEG
 * goes to a new PhotoTakenCallback; with no camera, the click does nothing.
 */
package com.ralvevel.newfind.main;

import android.view.View;

class TakePictureListener implements View.OnClickListener {

	final PhotoActivity activity;

	TakePictureListener(PhotoActivity photoActivity) {
		this.activity = photoActivity;
	}
	@Override
	public void onClick(View source) {
		if (activity.camera != null) {
			activity.camera.takePicture(null, null, new PhotoTakenCallback(activity));
		}
	}
}
