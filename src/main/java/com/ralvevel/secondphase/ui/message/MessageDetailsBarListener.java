/*
 * Title bar handler of the chat screen: left closes it, and right drops owner.popupMenu down from
 * owner.titleBar.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class MessageDetailsBarListener implements StringListener {
	final MessageDetailsActivity owner;
	MessageDetailsBarListener(MessageDetailsActivity owner_) {owner = owner_;}

	@Override
	public void onSelect(String direction) {
		if (direction.equals("left")) {
			ActivityNavigator.finishCurrent(owner.context);
		} else if (direction.equals("right")) {
			owner.popupMenu.show(owner.titleBar);
		}
	}
}
