/*
 * Closes the current AboutLevelActivity screen when the selected key is exactly "left"; every
 * other key is ignored.
 */
package com.ralvevel.secondphase.ui.personal;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class BackTitleListener implements StringListener {

	final AboutLevelActivity activity;

	BackTitleListener(AboutLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String key) {
		if (key.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		}
	}
}
