/*
 * Closes ReleaseChooseActivity when the "left" side is selected; "right" and any other value do
 * nothing.
 */
package com.ralvevel.secondphase.ui.activity;

import com.ralvevel.secondphase.listener.StringListener;

class ReleaseChooseSideListener implements StringListener
{
	final ReleaseChooseActivity activity;

	ReleaseChooseSideListener(ReleaseChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String side) {
		if (side.equals("left")) {
			activity.finish();
		} else if (side.equals("right")) {
			
		}
	}
}
