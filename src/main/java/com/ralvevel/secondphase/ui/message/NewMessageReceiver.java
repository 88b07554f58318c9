/*
 * Handles the new-message ordered broadcast while the chat screen is open. It stops the broadcast
 * from reaching later receivers and looks up the message by id in the chat SDK. Depending on
 * whether the message's conversation id matches toUser, it either passes the message to the
 * activity's addMessage, or refreshes the adapter and scrolls to the last row.
 */
package com.ralvevel.secondphase.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;

// 新消息广播
class NewMessageReceiver extends BroadcastReceiver {
	final ChatActivityNew chatActivity;

	NewMessageReceiver(final ChatActivityNew chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// abortBroadcast only has an effect when the broadcast is sent as an ordered broadcast.
		abortBroadcast();
		String from = intent.getStringExtra("from");
		// 消息id
		String msgId = intent.getStringExtra("msgid");
		EMMessage message = EMChatManager.getInstance().getMessage(msgId);
		// 群聊消息以接收方（群id）作为会话对象
		if (message.getChatType() == ChatType.GroupChat) {
			from = message.getTo();
		}
		if (!from.equals(chatActivity.toUser)) {
			chatActivity.addMessage(message);
		} else {
			chatActivity.chatAdapter.refresh();
			chatActivity.messageListView.setSelection(chatActivity.messageListView.getCount() - 1);
		}
	}

}
