/*
 * Applies one page of notices to MessageActivity: page 1 replaces the list, later pages append,
 * and the load-more footer tracks whether a full page came back.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.bean.message.MessageResponse;
import com.ralvevel.secondphase.callback.Callback;

class MessageLoadCallback implements Callback {
	final MessageActivity owner;
	MessageLoadCallback(MessageActivity owner_) {owner = owner_;}

	@Override
	public void onResult(String result) {
		if (result != null) {
			final com.google.gson.Gson gson = new com.google.gson.Gson();
			owner.loadedMessages.clear();
			
			MessageResponse response = gson.fromJson(result, MessageResponse.class);
			
			if (response.getReturn_code().equals("1")) {
				owner.loadedMessages = response.getResult();
				
				if (owner.pageIndex == 1) {
					owner.messages.clear();
					owner.messages.addAll(owner.loadedMessages);
				} else {
					owner.messages.addAll(owner.loadedMessages);
				}
				
				owner.messageAdapter.notifyDataSetChanged();
				
				// On page 2 the list jumps near the seam between old and new rows: with 10 old and
				// 10 new rows it selects 20 - 10 - 2 = 8.
				if (owner.pageIndex == 2) {
					if (owner.messages.size() - owner.loadedMessages.size() > 2) {
						owner.messageList.setSelection(owner.messages.size() - owner.loadedMessages.size() - 2);
					}
				}
				
				// A page of exactly 10 means more may follow; hasMore flips with each footer
				// change, so the footer is added or removed only once.
				if (owner.loadedMessages.size() != 10) {
					if (owner.hasMore) {
						owner.messageList.removeFooterView(owner.messageList.mFooterView);
						owner.hasMore = !owner.hasMore;
					}
				} else {
					if (!owner.hasMore) {
						owner.messageList.addFooterView(owner.messageList.mFooterView);
						owner.hasMore = !owner.hasMore;
					}
				}
				
				owner.messageAdapter.setListener(new MessageItemListener(this));
			}
		}
		owner.stopLoading();
	}
}
