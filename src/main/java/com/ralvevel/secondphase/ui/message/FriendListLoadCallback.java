/*
 * Parses the friend list reply. On return code "1" the friends are stored on the fragment and
 * shared through HomeActivity.friendList, and then the chat list is rebuilt from them.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.ui.main.HomeActivity;

/**
 * The friends of the message tab: the chat list is rebuilt from them and their conversations.
 */
class FriendListLoadCallback implements Callback {
	final MessageHomeFragment owner;

	FriendListLoadCallback(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			owner.friendResponse = new com.google.gson.Gson().fromJson(result, FriendResponse.class);
			if (owner.friendResponse.getReturn_code().equals("1")) {
				owner.friendListResponses = owner.friendResponse.getFriend_list();
				HomeActivity.friendList = owner.friendListResponses;
				owner.refreshConversations();
			}
		}
		// This runs for a null reply and for a failing return code too, so the refresh indicator
		// stops in either case.
		owner.stopListRefresh();
	}
}
