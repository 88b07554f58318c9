/*
 * Switches the row to the in-progress look before calling EMChatManager.sendMessage, then redraws
 * the list.
 */
package com.ralvevel.newfind.huanxin;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * The failure mark of a sent message: a tap sends the message again, following it in its row.
 */
class ResendClickListener implements View.OnClickListener {
	final ChatAdapter adapter;
	private final EMMessage message;
	private final MessageViewHolder holder;

	ResendClickListener(ChatAdapter adapter, EMMessage message, MessageViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.statusView.setVisibility(View.GONE);
		holder.progressBar.setVisibility(View.VISIBLE);
		// The status is set as well, because the redraw below reads message.status and would
		// otherwise hide the progress bar again.
		message.status = EMMessage.Status.INPROGRESS;
		// Pictures also show the percentage view and use ImageSendCallback; every other type uses
		// MediaUploadCallback.
		if (message.getType() == EMMessage.Type.IMAGE) {
			holder.percentageView.setVisibility(View.VISIBLE);
			EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(adapter, holder));
		} else {
			EMChatManager.getInstance().sendMessage(message, new MediaUploadCallback(adapter, message, holder));
		}
		adapter.notifyDataSetChanged();
	}
}
