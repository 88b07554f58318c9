/*
 * Title bar handler of the friend request screen; only the left side reacts, closing the screen,
 * and any other direction is ignored.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class FriendRequestBackListener implements StringListener {
	final FriendRequestActivity owner;
	FriendRequestBackListener(FriendRequestActivity owner_) {owner = owner_;}

	@Override
	public void onSelect(String direction) {
		if (direction.equals("left")) {
			ActivityNavigator.finishCurrent(owner.context);
		}
	}
}
