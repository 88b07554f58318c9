/*
 * Handles a popup menu entry for a chat row: it dismisses the popup, then runs the action chosen
 * by actionType on the row's anchor view and position.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;

/**
 *@desc:				对适配器，添加点击事件的
 */
class ItemActionClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;
	private final int actionType;
	private final View anchorView;
	private final int position;

	ItemActionClickListener(ChatListAdapter chatlistadapter, int i, View view,
			int j) {
		adapter = chatlistadapter;
		actionType = i;
		anchorView = view;
		position = j;
	}

	@Override
	public void onClick(View view) {
		if (adapter.popupWindow.isShowing()) {
			adapter.popupWindow.dismiss();
		}

		// Type 0 calls performAction and type 1 calls removeItem; any other type only closes the
		// popup.
		if (actionType == 0) {
			adapter.performAction(anchorView, position);
		} else if (actionType == 1) {
			adapter.removeItem(anchorView, position);
		}
	}
}
