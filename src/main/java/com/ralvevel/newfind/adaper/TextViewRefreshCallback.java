/*
 * Redraws one text view when a refresh is requested through ViewRefreshListener.
 */
package com.ralvevel.newfind.adaper;

import android.widget.TextView;

import com.ralvevel.newfind.gif.ViewRefreshListener;

/**
 * 
 * 描述           该类是刷新屏幕的回调
 */
class TextViewRefreshCallback implements ViewRefreshListener {

	final ChatListAdapter adapter;
	private final TextView textView;

	TextViewRefreshCallback(ChatListAdapter chatlistadapter, TextView textview) {
		adapter = chatlistadapter;
		textView = textview;
	}

	@Override
	public void refresh() {
		// postInvalidate may be called from any thread, and the redraw itself runs on the UI
		// thread.
		textView.postInvalidate();
	}
}
