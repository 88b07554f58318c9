/*
 * Any message, whatever its code, closes the activity's loading dialog and redraws its photo grid,
 * on the Looper of the thread that built the handler.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Handler;
import android.os.Message;

class ChoosePhotoHandler extends Handler {
	final NearChoosePhoto activity;

	ChoosePhotoHandler(NearChoosePhoto activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		activity.refreshGrid();
	}

}
