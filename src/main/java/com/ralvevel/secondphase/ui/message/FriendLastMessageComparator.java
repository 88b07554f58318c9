/*
 * Sorts friends so the one with the newest last message comes first, by comparing their date texts
 * in reverse.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.bean.FriendListResponse;

import java.util.Comparator;

/**
 * Friends of the chat list, the one with the latest message first ("yyyy-MM-dd HH:mm:ss" texts
 * sort as their dates).
 */
class FriendLastMessageComparator implements Comparator<FriendListResponse> {
	final MessageHomeFragment owner;

	FriendLastMessageComparator(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public int compare(FriendListResponse a, FriendListResponse b) {
		// This is a plain string comparison, so it gives date order only while every text keeps
		// the same fixed-width format.
		return b.getLastMessageDate().compareTo(a.getLastMessageDate());
	}
}
