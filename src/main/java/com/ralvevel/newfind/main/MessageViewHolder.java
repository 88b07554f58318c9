/*
 * Holds the content and time text views of one message row, stored as that row view's tag.
 */
package com.ralvevel.newfind.main;

import android.widget.TextView;

class MessageViewHolder {
	TextView contentText;
	TextView timeText;

	final MessageListAdapter adapter;

	MessageViewHolder(MessageListAdapter adapter){
		this.adapter = adapter;
	}
}
