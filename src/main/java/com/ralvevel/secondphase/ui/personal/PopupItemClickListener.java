/*
 * Handles taps in the profile popup menu. Positions 0 and 1 are the two items initPopupMenu adds
 * on other users' pages, and each shows its own toast. Any other position does nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.util.OnMenuItemSelectedListener;
import com.ralvevel.secondphase.util.ToastUtil;

class PopupItemClickListener implements OnMenuItemSelectedListener {

	final PersonalOtherActivity activity;

	PopupItemClickListener(PersonalOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(StringHolder item, int position) {
		if (position == 0) {
			ToastUtil.showToast(activity.context, "点击了菜单");
		} else if (position == 1) {
			ToastUtil.showToast(activity.context, "又点击了菜单");
		}
	}

}
