/*
 * Decodes the thumbnail file off the UI thread, then on the UI thread either shows it and attaches
 * ShowBigImageClickListener, or starts FetchMessageRunnable on a new plain Thread. Both helpers
 * receive this task, so they can read its package-visible fields: activity, message and the three
 * paths.
 */
package com.ralvevel.newfind.plugin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.ralvevel.secondphase.util.BitmapCompressor;

/**
 * Shows a chat picture's thumbnail in its bubble; once it is shown, a tap opens the picture at
 * full size. When the thumbnail can't be read, the message is fetched again.
 */
public class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
	final Activity activity;
	final EMMessage message;
	final String thumbnailPath;
	final String localFullSizePath;
	final String remotePath;
	private final ImageView imageView;

	public LoadImageTask(Activity activity, EMMessage message, String thumbnailPath,
			String localFullSizePath, String remotePath, ImageView imageView) {
		this.activity = activity;
		this.message = message;
		this.thumbnailPath = thumbnailPath;
		this.localFullSizePath = localFullSizePath;
		this.remotePath = remotePath;
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return new BitmapCompressor().decodeScaled(thumbnailPath, 0.25f);
	}

	@Override
	protected void onPostExecute(Bitmap thumbnail) {
		// Any null from decodeScaled selects the refetch branch.
		if (thumbnail != null) {
			imageView.setImageBitmap(thumbnail);
			// The full-size tap is attached only after a thumbnail has been shown.
			imageView.setOnClickListener(new ShowBigImageClickListener(this));
		} else {
			new Thread(new FetchMessageRunnable(this)).start();
		}
	}
}
