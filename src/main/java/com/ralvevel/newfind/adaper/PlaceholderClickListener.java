/*
 * Click listener with an empty handler; attaching it makes a view clickable with no action on
 * click.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;

	PlaceholderClickListener(ChatListAdapter chatlistadapter) {
		adapter = chatlistadapter;
	}

	@Override
	public void onClick(View view) {
	}
}
