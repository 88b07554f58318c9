/*
 * Lets the user pick between the album and camera rows. Each row sets activity.chosen and moves
 * the check mark. Confirm copies chosen into the global AppConfig.visibleToAll and closes the
 * screen.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

class ReleaseChooseClickListener implements View.OnClickListener
{
	final ReleaseChooseActivity activity;

	ReleaseChooseClickListener(ReleaseChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.release_choose_album_ll:
			activity.chosen = true;
			activity.albumCheck.setVisibility(View.VISIBLE);
			activity.cameraCheck.setVisibility(View.INVISIBLE);
			break;

		case R.id.release_choose_camera_ll:
			activity.chosen = false;
			activity.albumCheck.setVisibility(View.INVISIBLE);
			activity.cameraCheck.setVisibility(View.VISIBLE);
			break;

		case R.id.release_choose_confirm_btn:
			// Only confirm publishes the choice; leaving the screen any other way keeps the old
			// value.
			AppConfig.visibleToAll = activity.chosen;
			activity.finish();
			break;
		}
	}
}
