/*
 * Fetches the signed-in user's avatar in the background with MainPhotoActivity's shared
 * cookieBuffer, then puts it in a new ImageView at the front of infoLayout.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.ImageLoader;

/**
 * After a like, adds the liker's own avatar to the photo screen's row of likers.
 */
class GetOneBelikeImageTask extends AsyncTask<Void, Void, Bitmap> {
	final MainPhotoActivity activity;
	private Context context;

	GetOneBelikeImageTask(MainPhotoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return ImageLoader.loadBitmap(AppConfig.baseUrl + "user_icon/" + AppConfig.userIcon, context,
				MainPhotoActivity.cookieBuffer);
	}

	@Override
	protected void onPostExecute(Bitmap avatar) {
		ImageView view = new ImageView(activity);
		view.setImageBitmap(avatar);
		// Index 0 puts the newest liker first; a null bitmap from a failed load still adds an
		// empty view.
		activity.infoLayout.addView(view, 0);
	}
}
