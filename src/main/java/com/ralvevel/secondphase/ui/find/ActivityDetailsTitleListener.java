/*
 * Handles title-bar selections on the activity-details screen: only "left" closes the current
 * screen through ActivityNavigator, and any other value is ignored.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class ActivityDetailsTitleListener implements StringListener {

	final ActivitysDetails details;

	ActivityDetailsTitleListener(ActivitysDetails details) {
		this.details = details;
	}

	@Override
	public void onSelect(String obj) {
		if (obj.equals("left")) {
			ActivityNavigator.finishCurrent(details.context);
		}
	}

}
