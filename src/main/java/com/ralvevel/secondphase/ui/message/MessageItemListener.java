/*
 * Delete action of a notice row: it passes the row's id, as a string, and its position to
 * owner.owner.deleteMessage.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;

import com.ralvevel.secondphase.adapter.a.MessageItemClickListener;

class MessageItemListener implements MessageItemClickListener {
	final MessageLoadCallback owner;
	MessageItemListener(MessageLoadCallback owner_) {owner = owner_;}

	@Override
	public void onItemClick(View v, int position) {
		owner.owner.deleteMessage(owner.owner.messages.get(position).getId() + "", position);
	}
}
