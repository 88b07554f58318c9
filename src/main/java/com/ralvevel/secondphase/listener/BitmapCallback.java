/*
 * Callback receiving a Bitmap together with a picture link string in one call.
 */
package com.ralvevel.secondphase.listener;

import android.graphics.Bitmap;

public interface BitmapCallback
{
	void onImage(Bitmap image, String pictureLink);
}
