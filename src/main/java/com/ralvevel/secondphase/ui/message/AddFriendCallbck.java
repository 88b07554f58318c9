/*
 * sent(result) from ResultToastCallback decides success. Only when it returns true is the current
 * screen finished; on false the screen stays open.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;

/**
 * The friend request of the add-friend screen: its outcome is shown, and the screen closes once
 * the request is sent.
 */
class AddFriendCallbck extends ResultToastCallback {

	AddFriendCallbck(AddFriendActivity owner) {
		super(owner);
	}

	@Override
	public void onResult(String result) {
		if (sent(result)) {
			ActivityNavigator.finishCurrent(owner.context);
		}
	}
}
