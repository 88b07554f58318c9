package com.ralvevel.secondphase.ui.near;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvevel.secondphase.common.GlobalState;

/**
 * Image-load listener that resizes the picture container once the photo bitmap arrives.
 */
class PhotoImageLoadListener implements ImageLoadingListener {

	final PhotoDetailsLoadCallback handler;

	PhotoImageLoadListener(PhotoDetailsLoadCallback handler) {
		this.handler = handler;
	}

	/**
	 * Start, failure and cancel events are ignored.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Scale the container height so the picture keeps its aspect ratio
		int width = loadedImage.getWidth();
		// GlobalState.screenWidth is used as the target width. For example 1080 over a 540 px wide
		// bitmap gives scale 2.0, and a height of 400 becomes 800. A zero width gives an infinite
		// scale.
		double scale = (double) GlobalState.screenWidth / (double) width;
		int realHeight = loadedImage.getHeight();
		// The cast to int drops the fraction.
		int height = (int) (scale * (double) realHeight);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		handler.activity.pictureContainer.setLayoutParams(params);
		handler.activity.coverImage.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
