/*
 * One callback for a tap on a list row at position p.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

/**
 * 监听器
 */
public interface OnItemClickListener{
	/**
	 * p is the row position the caller reports.
	 */
	void onItemClick(View view, int p);
}
