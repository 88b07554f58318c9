/*
 * Takes the side of the title bar that was pressed and acts on the ReleaseActivity it holds.
 */
package com.ralvevel.secondphase.ui.activity;

import com.ralvevel.secondphase.listener.StringListener;

/**
 * Left closes the screen; right does nothing.
 */
class ReleaseTitleBarListener implements StringListener
{
	final ReleaseActivity activity;

	ReleaseTitleBarListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String side) {
		// side must not be null. Values that match neither branch fall through without effect.
		if (side.equals("left")) {
			activity.finish();
		} else if (side.equals("right")) {

		}
	}
}
