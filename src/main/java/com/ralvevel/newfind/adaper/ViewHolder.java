/*
 * Holds a list row's content and time text views together with the CompleteTaskListAdapter that
 * created it.
 */
package com.ralvevel.newfind.adaper;

import android.widget.TextView;

class ViewHolder {
	final CompleteTaskListAdapter adapter;
	TextView contentView;
	TextView timeView;

	ViewHolder(CompleteTaskListAdapter adapter) {
		this.adapter = adapter;
	}
}
