/*
 * Two callbacks for taps in a list row, each given the view and the row position.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

/**
 * 监听器
 */
public interface OnFriendPictureActionListener{
	void onItemClick(View view, int position);
	void onItemAction(View view, int position);
}
