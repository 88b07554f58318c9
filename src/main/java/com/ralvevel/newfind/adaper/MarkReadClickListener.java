/*
 * Handles a mark-as-read tap on a message row: it passes the position to the adapter's callback,
 * then hides the row's unread layout.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;

class MarkReadClickListener implements View.OnClickListener {

	final MessageListAdapter adapter;
	private final MessageViewHolder holder;
	private final int position;

	MarkReadClickListener(MessageListAdapter messagelistadapter, int i,
			MessageViewHolder messageviewholder) {
		adapter = messagelistadapter;
		position = i;
		holder = messageviewholder;
	}

	@Override
	public void onClick(View view) {
		adapter.actionListener.onMarkRead(position);
		holder.unreadLayout.setVisibility(View.GONE);
	}
}
