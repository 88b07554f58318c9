/*
 * Passes an avatar tap in a rank row to the adapter's listener as onItemClick, with the holder's
 * position at click time.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class RankItemClickListener implements View.OnClickListener {

	private final ViewHolder holder;

	final RankAdapter adapter;

	RankItemClickListener(RankAdapter adapter,
			ViewHolder holder) {

		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(v, holder.getPosition());
	}
}
