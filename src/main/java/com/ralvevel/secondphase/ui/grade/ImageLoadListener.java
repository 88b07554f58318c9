/*
 * GradeCountCallback passes this listener to displayImage, and it reaches the activity's views
 * through that callback. Only onLoadingComplete acts; start, failure and cancel leave the views as
 * they are.
 */
package com.ralvevel.secondphase.ui.grade;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvevel.secondphase.common.GlobalState;

/**
 * Resizes the photo container so the loaded image keeps its aspect ratio at the width held in
 * GlobalState.screenWidth.
 */
class ImageLoadListener implements
		ImageLoadingListener {
	final GradeCountCallback holder;

	ImageLoadListener(GradeCountCallback holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		int imageWidth = loadedImage.getWidth();
		int viewWidth = GlobalState.screenWidth;

		// Scale maps image width to screen width; for example, a 540x720 image on a 1080-wide
		// screen gives scale 2.0 and a container height of 1440.
		double scale = viewWidth / (double) imageWidth;

		// The width fills the parent and the height is the scaled image height, with the cast
		// dropping any fraction.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				(int) (scale * loadedImage.getHeight()));

		// The container is resized before the bitmap is placed in photoView.
		holder.activity.photoContainer.setLayoutParams(params);	
		holder.activity.photoView.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}
}
