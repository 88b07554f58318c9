/*
 * Handles the collect screen's title bar. "left" finishes the activity, and "right" empties its
 * label list, refreshes the adapter if one is set, and blanks labelName and json; any other value
 * is ignored.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.secondphase.listener.StringListener;

/**
 * 收集List标题
 * 
 */
class CollectTitleBarListener implements StringListener {
	final CollectActivity activity;

	CollectTitleBarListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String type) {
		// 左键关闭，右键清空列表
		if (type.equals("left")) {
			activity.finish();
		} else if (type.equals("right")) {
			activity.labels.clear();
			// adapter stays null until other code assigns it, so it is checked before use.
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			activity.labelName = "";
			activity.json = "";

		}
	}

}
