/*
 * Loads a user's background image off the main thread and applies it to a layout. doInBackground
 * checks ImageCache by name and downloads only on a miss. onPostExecute then caches the result and
 * sets it as the layout background.
 */
package com.ralvevel.newfind.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RelativeLayout;

public class BackImageLoader extends AsyncTask<Void, Void, Bitmap> {
	private String imageName;
	private Bitmap bitmap;
	private Context context;
	private StringBuffer errorBuffer;
	private RelativeLayout backgroundLayout;

	public BackImageLoader(Context context, String imageName,
			StringBuffer error, RelativeLayout backgroundLayout) {
		this.context = context;
		this.imageName = imageName;
		this.errorBuffer = error;
		this.backgroundLayout = backgroundLayout;
	}

	protected Bitmap loadBackground(Void... params) {
		// A null name skips loading and returns null, so nothing is applied.
		if (this.imageName != null) {
			this.bitmap = ImageCache.getInstance().get(this.imageName);
			if (this.bitmap == null) {
				// The address is built from the current baseUrl at call time, so it follows
				// runtime changes that the AppConfig URL constants do not.
				this.bitmap = ImageLoader.loadBitmap(
						AppConfig.baseUrl + "user_backimage/" + imageName,
						context, errorBuffer);

			}
			Log.i("123", "背景图片地址：：：：：：：：：：：：：："+AppConfig.baseUrl + "user_backimage/" + imageName);
		}
		return bitmap;
	}

	protected void applyBackground(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		// A null result leaves the existing background unchanged; a bitmap that came from the
		// cache is stored again under the same name.
		if (bitmap != null) {
			ImageCache.getInstance().put(this.imageName, bitmap);
			backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadBackground(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		applyBackground(result);
	}
}
