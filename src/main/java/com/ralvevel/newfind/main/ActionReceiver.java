/*
 * Holds the activity and drives its tab state directly when one of its broadcasts arrives.
 */
package com.ralvevel.newfind.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts of the photo screens to MainActivity: "ShowBack" (a picture was published) returns to
 * the first tab, "ShowCamera" (the editor was left) returns to the camera tab.
 */
class ActionReceiver extends BroadcastReceiver {
	final MainActivity activity;

	ActionReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any action other than ShowCamera selects tab 0; the index is stored first, and the
		// fragment and tab icons are then updated from it.
		activity.selectedTab = "ShowCamera".equals(intent.getAction()) ? 2 : 0;
		activity.showFragment(activity.selectedTab);
		activity.tabIconSet.selectTab(activity.selectedTab);
	}
}
