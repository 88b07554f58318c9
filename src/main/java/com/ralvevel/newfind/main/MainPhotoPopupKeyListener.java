/*
 * Consumes back and menu presses after dismissing popupWindow, and lets every other key pass on.
 */
package com.ralvevel.newfind.main;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the photo screen's menu popup on the back or menu key.
 */
class MainPhotoPopupKeyListener implements View.OnKeyListener {
	final MainPhotoActivity activity;

	MainPhotoPopupKeyListener(MainPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			activity.popupWindow.dismiss();
			// Returning true keeps the back press from also reaching the activity.
			return true;
		}
		return false;
	}
}
