/*
 * Two tap callbacks for rank rows, each given the view and the row position.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

/**
 * 监听器
 */
public interface OnRankActionListener{
	void onItemClick(View v, int p);
    void onItemAction(View v, int p);
}
