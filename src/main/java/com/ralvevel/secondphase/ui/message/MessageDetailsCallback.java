/*
 * Merges one page of messages with a user into the owner's history, refreshes the list and sets
 * the hint above it.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.bean.message.MessageDetailsResponse;
import com.ralvevel.secondphase.callback.Callback;

import java.util.Collections;

/**
 * A page of the messages with one user. The server sends them newest first; the list shows them
 * oldest first, so a page is reversed, and an older page (pageIndex 2) goes above the rows shown.
 */
class MessageDetailsCallback implements Callback {
	final MessageDetailsActivity owner;

	MessageDetailsCallback(MessageDetailsActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			MessageDetailsResponse response = new com.google.gson.Gson().fromJson(result, MessageDetailsResponse.class);
			if (response.getReturn_code().equals("1")) {
				owner.detailsResponse = response;
				owner.loadedMessages = response.getResult();
				// The reversal happens in place, so loadedMessages keeps the oldest-first order; a
				// page of 30 down to 21 becomes 21 up to 30.
				Collections.reverse(owner.loadedMessages);
				if (owner.pageIndex == 1) {
					// Page 1 is a fresh load, so the old history is dropped first.
					owner.messageHistory.clear();
				}
				// Adding at index 0 puts the page on top: a history of 21..30 plus page 11..20
				// becomes 11..30.
				owner.messageHistory.addAll(0, owner.loadedMessages);
				owner.messageAdapter.notifyDataSetChanged();
				// A full page of 10 suggests older messages remain; a shorter page means the
				// oldest has been reached.
				owner.moreText.setText(owner.loadedMessages.size() == 10 ? "查看更早的消息" : "没有更早的消息了");
			}
		}
		owner.messageList.loadComplete();
	}
}
