/*
 * The clicked view's tag must be an Integer; the index is stored in selectedTab first, and that
 * same value then drives showFragment and tabIconSet.selectTab.
 */
package com.ralvevel.newfind.main;

import android.view.View;

/**
 * Bottom tab of MainActivity: the tab's index is its tag; shows that fragment and lights its icon.
 */
class TabClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedTab = (Integer) v.getTag();
		activity.showFragment(activity.selectedTab);
		activity.tabIconSet.selectTab(activity.selectedTab);
	}
}
