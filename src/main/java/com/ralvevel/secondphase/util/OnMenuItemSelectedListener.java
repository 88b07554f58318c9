/*
 * Callback PopupMenu uses to report the chosen item and its index.
 */
package com.ralvevel.secondphase.util;

import com.ralvevel.secondphase.adapter.StringHolder;

/** 选项点击的监听器* */
public interface OnMenuItemSelectedListener {
	void onItemSelected(StringHolder stringHolder, int position);
}
