/*
 * Any touch event at all, whether down, move or up, dismisses popupWindow and is consumed, so
 * nothing beneath it reacts.
 */
package com.ralvevel.newfind.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the photo screen's menu popup when its background is touched.
 */
class MainPhotoPopupTouchListener implements View.OnTouchListener {
	final MainPhotoActivity activity;

	MainPhotoPopupTouchListener(MainPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return true;
	}
}
