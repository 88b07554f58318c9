package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.message.MessageResult;
import com.ralvevel.secondphase.common.ActivityNavigator;

/**
 * Tapping a row while a swipe row is open only closes that row. Otherwise it opens the messages
 * with the notice's sender (row 0 is the list's header).
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageActivity owner;
	MessageItemClickListener(MessageActivity owner_) {owner = owner_;}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (MessageActivity.selectedPosition != -1) {
			MessageActivity.openedLayout.close();
			MessageActivity.selectedPosition = -1;
		} else if (position >= 1 && position <= owner.messages.size()) {
			MessageResult message = owner.messages.get(position - 1);
			Bundle bundle = new Bundle();
			bundle.putString("id", message.getFrom_user_id() + "");
			bundle.putString("name", message.getFrom_user_nickname());
			bundle.putString("icon", message.getFrom_user_icon());
			ActivityNavigator.startActivityWithExtras(owner.context, MessageDetailsActivity.class, bundle);
		}
	}
}
