/*
 * On a long press, reads the pressed view's screen position and asks the adapter to show the
 * long-click menu there for the stored anchor, menu type and item.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;

public class LongClickPositionListener implements View.OnLongClickListener {
	final ChatListAdapter adapter;
	int itemIndex;
	View anchorView;
	int menuType;				//菜单类型

	public LongClickPositionListener(ChatListAdapter chatlistadapter, View view, int i, int j) {
		adapter = chatlistadapter;
		menuType = i;
		anchorView = view;
		itemIndex = j;
	}

	@Override
	public boolean onLongClick(View view) {
		int ai[] = new int[2];
		view.getLocationOnScreen(ai);
		int i = ai[0];
		int j = ai[1];
		adapter.showLongClickMenu(view, i, j, anchorView, menuType, itemIndex);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
