/*
 * On a tap, closes the swipe layout first, then reports the tap to the chat history adapter's
 * listener. The position passed is the one fixed when this listener was built, not read at click
 * time.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

import com.ralvevel.secondphase.views.swipe.SwipeLayout;

class SwipeItemClickListener implements View.OnClickListener {

	private final int position;

	private final SwipeLayout swipeLayout;

	final ChatHistoryAdapter adapter;

	SwipeItemClickListener(ChatHistoryAdapter adapter,
			SwipeLayout swipeLayout, int position) {

		this.adapter = adapter;
		this.swipeLayout = swipeLayout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		swipeLayout.close();
		adapter.listener.onItemClick(v, position);
	}
}
