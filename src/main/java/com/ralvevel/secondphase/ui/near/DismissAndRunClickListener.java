/*
 * Click handler that first closes the activity's popup and then starts the claim request through
 * claimPicture.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class DismissAndRunClickListener implements View.OnClickListener {

	final PhotoDetailsActivity activity;

	DismissAndRunClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.claimPicture();
	}
}
