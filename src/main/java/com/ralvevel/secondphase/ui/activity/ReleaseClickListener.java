/*
 * Handles the release screen's buttons. Visibility opens ReleaseChooseActivity with the current
 * visibleToAll passed as "ischoosed". Submit uploads the picture with the typed text, and the
 * location button toggles keepLonger and its icon.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.view.View;
import com.ralvevel.newfind.R;

class ReleaseClickListener implements View.OnClickListener
{
	final ReleaseActivity activity;

	ReleaseClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.release_visibility:
			Intent intent = new Intent(activity,
					ReleaseChooseActivity.class);
			intent.putExtra("ischoosed",
					activity.visibleToAll);
			activity.startActivity(intent);
			break;
		case R.id.release_submit_btn:
			// Sends the picture with the current text.
			activity.uploadPicture(activity.contentEdit.getText()
					.toString());
			break;
		case R.id.release_location_ib:
			// Each click flips keepLonger, and the icon shows releases_ic_choose_on exactly when
			// it is true.
			if (activity.keepLonger) {
				activity.keepLonger = false;
				activity.pickButton
						.setImageResource(R.drawable.releases_ic_choose_not);
			} else {
				activity.keepLonger = true;
				activity.pickButton
						.setImageResource(R.drawable.releases_ic_choose_on);
			}
			break;
		}
	}
}
