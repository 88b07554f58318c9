/*
 * Click handler that only dismisses the activity's popupWindow, which must exist when clicked.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

	final PhotoDetailsActivity activity;

	DismissPopupClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
