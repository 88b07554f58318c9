/*
 * Passes an avatar tap in a friend picture row to the adapter's listener as onItemClick, with the
 * position the holder reports at click time.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class PictureClickListener implements View.OnClickListener {

	private final ViewHolder holder;

	final FriendPictureAdapter adapter;

	PictureClickListener(FriendPictureAdapter adapter,
						 ViewHolder holder) {

		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(view, holder.getPosition());
	}
}
