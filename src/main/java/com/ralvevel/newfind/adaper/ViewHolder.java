package com.ralvevel.newfind.adaper;

import android.widget.TextView;

class ViewHolder {
	final MessageListAdapter2 adapter;
	TextView contentView;
	TextView timeView;

	ViewHolder(MessageListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
