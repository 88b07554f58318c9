/*
 * Forwards a bottom-tab click to its activity, using the clicked view's Integer tag as the tab
 * index.
 */
package com.ralvevel.newfind;

import android.view.View;

/**
 * 底部栏点击监听
 */
public class BottomTabClickListener implements View.OnClickListener {
	final ActivityBase activity;

	public BottomTabClickListener(ActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int tag = (Integer) v.getTag();
		activity.onTabSelected(tag);
		// The subclass handler runs before the icon highlight changes.
		activity.bottomTabs.selectTab(tag);
	}
}
