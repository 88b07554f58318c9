/*
 * Moves ActivitysFragment's main pager to this listener's fixed tab index on click and recolours
 * the two tab labels.
 */
package com.ralvevel.secondphase.ui.find;

import android.view.View;

import com.ralvevel.secondphase.R;

class TabClickListener implements View.OnClickListener {

	final ActivitysFragment fragment;

	private int tabIndex;

	public TabClickListener(ActivitysFragment fragment, int tabIndex) {
		this.fragment = fragment;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		this.fragment.mainPager.setCurrentItem(this.tabIndex);
		// Index 0 gives secondTab friends_tab_select_bg and firstTab friend_title_color, and index
		// 1 swaps the two colours. Any other index only changes the page.
		if (this.tabIndex == 0) {
			this.fragment.secondTab.setTextColor(this.fragment.getResources()
					.getColor(R.color.friends_tab_select_bg));
			this.fragment.firstTab.setTextColor(this.fragment.getResources()
					.getColor(R.color.friend_title_color));
		} else if (this.tabIndex == 1) {
			this.fragment.secondTab.setTextColor(this.fragment.getResources()
					.getColor(R.color.friend_title_color));
			this.fragment.firstTab.setTextColor(this.fragment.getResources()
					.getColor(R.color.friends_tab_select_bg));
		}
	}
}
