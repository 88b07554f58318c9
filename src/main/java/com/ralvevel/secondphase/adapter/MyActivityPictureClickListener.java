/*
 * One click handler per picture, tied to a holder and a fixed picture index. The contest's row is
 * looked up from the holder only when the tap happens.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

/**
 * A picture row of a contest in the "my contests" list: the tap goes to the adapter's listener
 * with the contest's row (its holder's current position) and the picture's index.
 */
class MyActivityPictureClickListener implements View.OnClickListener {
	final MyActivitiesAdapter adapter;
	private final ViewHolder holder;
	private final int child;

	MyActivityPictureClickListener(MyActivitiesAdapter adapter, ViewHolder holder, int child) {
		this.adapter = adapter;
		this.holder = holder;
		this.child = child;
	}

	@Override
	public void onClick(View v) {
		// adapter.listener is read at each tap. The row index is whatever the holder's position is
		// then.
		adapter.listener.onPictureClick(v, holder.getPosition(), child);
	}
}
