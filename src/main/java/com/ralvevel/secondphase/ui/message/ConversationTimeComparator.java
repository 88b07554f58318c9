/*
 * Orders pairs of a last-message time and a conversation so the newest comes first.
 */
package com.ralvevel.secondphase.ui.message;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * Conversations paired with their last message's time, the latest first.
 */
class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {
	final MessageHomeFragment owner;

	ConversationTimeComparator(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
		// Comparing b to a reverses the natural Long order, so times 5 and 9 sort as 9, then 5.
		return b.first.compareTo(a.first);
	}
}
