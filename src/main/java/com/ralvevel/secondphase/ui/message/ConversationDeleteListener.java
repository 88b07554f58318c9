/*
 * Deletes the conversation behind a swiped row's delete button, clears the shared swipe state and
 * has the owning fragment rebuild its chat list.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.ralvevel.secondphase.adapter.OnItemClickListener;

/**
 * The delete button of a swiped chat row: the chat with that friend is deleted and the list
 * rebuilt.
 */
class ConversationDeleteListener implements OnItemClickListener {
	final MessageHomeFragment owner;

	ConversationDeleteListener(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View view, int position) {
		// The friend's user id becomes text through + ""; the chat SDK deletes the conversation
		// stored under that text.
		EMChatManager.getInstance().deleteConversation(owner.friendList.get(position).getUser_id() + "");
		// -1 means no row is swiped open.
		MessageHomeFragment.lastSwipeIndex = -1;
		owner.refreshConversations();
	}
}
