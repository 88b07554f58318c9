/*
 * Handles a delete tap on a message row: it reports the row position to the adapter's callback,
 * then hides that row's unread layout.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;

class DeleteMessageClickListener implements View.OnClickListener {

	final MessageListAdapter adapter;
	private final MessageViewHolder holder;				//对象持有者
	private final int position;

	DeleteMessageClickListener(MessageListAdapter messagelistadapter, int i,
			MessageViewHolder messageviewholder) {
		adapter = messagelistadapter;
		position = i;
		holder = messageviewholder;
	}

	@Override
	public void onClick(View view) {
		// actionListener must already be set through setActionListener, or this call throws.
		adapter.actionListener.onDelete(position);
		holder.unreadLayout.setVisibility(View.GONE);
	}
}
