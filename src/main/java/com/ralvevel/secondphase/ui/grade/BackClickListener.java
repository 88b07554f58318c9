/*
 * Closes the grade screen when the title bar reports a tap on its left side;
 * GradeActivity.initTitleBar registers it with the title bar.
 */
package com.ralvevel.secondphase.ui.grade;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class BackClickListener implements StringListener {
	final GradeActivity activity;

	BackClickListener(GradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String position) {
		if (position.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		}
	}
}
