/*
 * Click listener whose handler does nothing; attaching it makes a view clickable, so taps stop
 * there with no action.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;

/**
 * 
 * 描述           该类内容为空
 */
class EmptyClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;

	EmptyClickListener(ChatListAdapter chatlistadapter) {
		adapter = chatlistadapter;
	}

	@Override
	public void onClick(View view) {
	}
}
