/*
 * On a message whose what is 1, moves the fragment's banner pager to currentBannerIndex, skipping
 * the move while the pager is null; other messages are ignored.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Handler;
import android.os.Message;

class PagerSwitchHandler extends Handler {

	final ActivitysFragment fragment;

	PagerSwitchHandler(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			if (fragment.bannerPager != null) {
				fragment.bannerPager.setCurrentItem(fragment.currentBannerIndex);
			}
		}
			break;
		default:
			break;
		}
	}

}
