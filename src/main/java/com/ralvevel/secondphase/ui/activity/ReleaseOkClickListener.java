/*
 * Handles the release success screen. Home broadcasts a "ShowBack" intent, then finishes every
 * activity in AppConfig.activityStack and itself. Share opens the share dialog.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

class ReleaseOkClickListener implements View.OnClickListener
{
	final ReleaseOkActivity activity;

	ReleaseOkClickListener(ReleaseOkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		int i;
		switch (arg0.getId()) {
		case R.id.releasesuccess_home_btn:
			Intent i2 = new Intent();
			i2.setAction("ShowBack");
			activity.sendBroadcast(i2);
			// Walks from the top down so that removing index i never shifts an entry still to be
			// visited.
			for (i = AppConfig.activityStack.size() - 1; i > -1; i--) {
				AppConfig.activityStack.get(i).finish();
				AppConfig.activityStack.remove(i);
			}
			activity.finish();
			break;
		case R.id.releasesuccess_share_btn:
			activity.showShareDialog();
			break;
		}
	}
}
