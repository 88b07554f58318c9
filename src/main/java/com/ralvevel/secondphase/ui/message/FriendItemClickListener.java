/*
 * Handles a tap on a chat row of the message tab. Any swiped-open row is closed first; otherwise
 * the list position is mapped to a friend, and the chat screen opens with that friend's name, id
 * and icon.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.common.ActivityNavigator;

/**
 * A chat row of the message tab opens the chat with that friend; while a row is swiped open, a
 * tap only closes it. Row 0 is the list's pull-to-refresh header.
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final MessageHomeFragment owner;

	FriendItemClickListener(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The swipe state is static on the fragment and shared by all rows.
		if (MessageHomeFragment.lastSwipeIndex != -1) {
			MessageHomeFragment.lastSwipeItem.close();
			MessageHomeFragment.lastSwipeIndex = -1;
			return;
		}
		// Positions past the friends are ignored as well; with 3 friends, only positions 1 to 3
		// open a chat.
		if (position < 1 || position > owner.friendList.size()) {
			return;
		}
		// Subtracting 1 skips the header row, so position 1 is the first friend.
		FriendListResponse friend = owner.friendList.get(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("name", friend.getNickname());
		bundle.putString("user_id", friend.getUser_id() + "");
		bundle.putString("chat_user_icon", friend.getIcon());
		ActivityNavigator.startActivityWithExtras(owner.getActivity(), ChatActivityNew.class, bundle);
	}
}
