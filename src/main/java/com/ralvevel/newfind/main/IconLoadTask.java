/*
 * Loads a user's avatar off the UI thread and shows it in the given ImageView when done. A null or
 * empty icon name falls back to the bundled logo. Otherwise the image is fetched from the server's
 * user_icon path with the activity's cookies. The bitmap is carried between the two steps in the
 * image field.
 */
package com.ralvevel.newfind.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.ImageLoader;

/**
 * 加载用户头像任务
 *
 */
class IconLoadTask extends AsyncTask<Void, Void, Integer> {
	private ImageView imageView;
	private Bitmap image;
	private String iconName;
	final ProbablyActivity activity;

	public IconLoadTask(ProbablyActivity probablyActivity, ImageView imageView,
			String iconName) {
		this.activity = probablyActivity;
		this.imageView = imageView;
		this.iconName = iconName;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		if (iconName == null || iconName.equals("")) {
			image = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.logo);
		} else {
			// Example: iconName "a.png" gives baseUrl + "user_icon/a.png".
			String imageUrl = AppConfig.baseUrl + "user_icon/" + iconName;
			image = ImageLoader.loadBitmap(imageUrl, activity, activity.cookieBuffer);
		}
		// The Integer result is always null and unused; the bitmap travels through the image field
		// instead.
		return null;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		imageView.setImageBitmap(image);
	}
}
