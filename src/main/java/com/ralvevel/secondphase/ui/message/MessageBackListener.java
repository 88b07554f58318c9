package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

/**
 * Title bar handler for the message list. Only back is handled.
 */
class MessageBackListener implements StringListener {
	final MessageActivity owner;
	MessageBackListener(MessageActivity owner_) {owner = owner_;}

	@Override
	public void onSelect(String direction) {
		if (direction.equals("left")) {
			ActivityNavigator.finishCurrent(owner.context);
		}
	}
}
