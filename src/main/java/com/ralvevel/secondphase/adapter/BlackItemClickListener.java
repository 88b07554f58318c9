/*
 * Called by BlackListAdapter with the tapped row view and its index.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

/**
 * Tap on a row of the blacklist; position is the row's index in the adapter's list.
 */
public interface BlackItemClickListener {
	void onItemClick(View view, int position);
}
