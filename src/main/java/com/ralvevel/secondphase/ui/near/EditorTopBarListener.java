/*
 * Handles the text editor's top bar: "left" closes the screen, and "right" submits the post once a
 * gender has been chosen.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.ToastUtil;

class EditorTopBarListener implements StringListener {
	final EditorTextActivity activity;

	EditorTopBarListener(EditorTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String value) {
		if (value.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		} else if (value.equals("right")) {
			// A null gender blocks the upload and asks the user to choose one.
			if (activity.gender != null) {
				activity.contentEdit.clearFocus();
				DebugLog.log("zzj", activity.gender);
				// Surrounding whitespace is trimmed before the upload.
				activity.uploadPost(activity.contentEdit.getText().toString().trim());
			} else {
				ToastUtil.showToast(activity.context, "请选择性别");
			}
		}

	}

}
