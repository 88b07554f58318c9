/*
 * Title bar handler of the add-friend screen: left closes it, and right sends the typed note to
 * owner.toUserId through owner.sendMessage.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;

class AddFriendListener implements StringListener {
	final AddFriendActivity owner;
	AddFriendListener(AddFriendActivity owner_) {owner = owner_;}

	@Override
	public void onSelect(String direction) {
		if (direction.equals("left")) {
			ActivityNavigator.finishCurrent(owner.context);
		} else if (direction.equals("right")) {
			String content = owner.contentEditText.getText().toString();
			// An empty box still sends a request, with the default greeting as its text.
			if (StringUtils.isEmpty(content)) {
				content = "请求加您为好友";
			}
			
			owner.sendMessage(owner.toUserId, content);
		}
	}
}
