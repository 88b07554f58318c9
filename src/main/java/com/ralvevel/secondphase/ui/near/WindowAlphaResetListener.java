/*
 * When the popup closes, sets the activity window's alpha back to 1 so the window is drawn fully
 * opaque. The attributes are read, changed and written back because setAttributes applies the
 * whole object.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

	final PhotoDetailsActivity activity;

	WindowAlphaResetListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}
}
