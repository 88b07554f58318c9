/*
 * Saves a bitmap as a JPEG in the activity's cache folder and returns the file path, so the next
 * screen can be handed a path instead of the bitmap. The activity is kept only to find that
 * folder.
 */
package com.ralvevel.newfind.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image chores for a screen: a cropped bitmap is handed to the next screen as a file.
 */
public class ActivityHelper {
	private final Activity activity;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Writes bitmap as a JPEG in the cache folder and returns its path; null when it can't be
	 * written.
	 */
	public String convert(Bitmap bitmap) {
		// The name is fixed, so each call overwrites the file the previous call wrote, and a path
		// handed out earlier then points at the newer image.
		File file = new File(activity.getCacheDir(), "crop.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Quality 100 is the highest JPEG setting, so the image is compressed as little as
				// JPEG allows.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				// Closing in finally frees the stream even when compress throws.
				out.close();
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			// Null covers any IOException from opening, writing or closing the file.
			return null;
		}
	}
}
