/*
 * Swipe callbacks that write shared static state into FriendListActivity, so only one opened row
 * is tracked for the whole screen at a time.
 */
package com.ralvevel.secondphase.adapter;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.message.FriendListActivity;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.swipe.SwipeListener;

/**
 * Records the friend row that is swiped open in FriendListActivity's static fields, so that a tap
 * on the list closes it first.
 */
class FriendSwipeListener extends SwipeListener {
	@Override
	public void onOpen(SwipeLayout layout) {
		// the row's position as last bound, kept on its delete button
		FriendListActivity.selectedPosition = (Integer) layout.findViewById(R.id.btn_delete).getTag();
		// Kept so the activity can close this row later.
		FriendListActivity.openedLayout = layout;
	}

	@Override
	public void onClose(SwipeLayout layout) {
		// -1 marks that no row is open. openedLayout is left pointing at the last opened row.
		FriendListActivity.selectedPosition = -1;
	}
}
