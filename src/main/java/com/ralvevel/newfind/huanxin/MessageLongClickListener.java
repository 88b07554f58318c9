/*
 * Built on each bind by ChatAdapter with the row's position and message; it reaches the clipboard
 * and the Toast through the adapter's activity.
 */
package com.ralvevel.newfind.huanxin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * A long press on a bubble: a text message's text is copied; any other message is offered for
 * deletion, as a tap on a text does (a voice bubble's tap plays it, a picture's opens it).
 */
class MessageLongClickListener implements View.OnLongClickListener {
	private final ChatAdapter adapter;
	private final int position;
	private final EMMessage message;

	MessageLongClickListener(ChatAdapter adapter, int position, EMMessage message) {
		this.adapter = adapter;
		this.position = position;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {
		// Only TXT bodies are copied, as plain text labelled message.
		if (message.getType() == EMMessage.Type.TXT) {
			ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextMessageBody) message.getBody()).getMessage()));
			Toast.makeText(adapter.activity, "已复制", Toast.LENGTH_SHORT).show();
		} else {
			// Reuses the tap behaviour by building a MessageClickListener with the same position
			// and message and calling its onClick directly.
			new MessageClickListener(adapter, position, message).onClick(v);
		}
		// Returning true consumes the press, so no click event follows the long press.
		return true;
	}
}
