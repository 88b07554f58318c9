/*
 * Caches the title, subtitle and time text views and the left and right containers of one chat
 * row.
 */
package com.ralvevel.newfind.adaper;

import android.view.ViewGroup;
import android.widget.TextView;

class ItemViewHolder {			//视图存储者

	final ChatListAdapter adapter;
	TextView subtitleView;
	TextView timeView;
	TextView titleView;
	ViewGroup leftContainer;				//左布局
	ViewGroup rightContainer;				//右布局

	ItemViewHolder(ChatListAdapter chatlistadapter) {
		adapter = chatlistadapter;
	}
}
