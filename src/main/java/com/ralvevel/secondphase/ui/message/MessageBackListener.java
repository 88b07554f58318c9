package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.listener.StringListener;

/**
 * Title bar handler of the message list, the grades and the chat. Only back is handled.
 */
class MessageBackListener implements StringListener {
	final BaseActivity owner;
	MessageBackListener(BaseActivity owner_) {owner = owner_;}

	@Override
	public void onSelect(String direction) {
		if (direction.equals("left")) {
			ActivityNavigator.finishCurrent(owner.context);
		}
	}
}
