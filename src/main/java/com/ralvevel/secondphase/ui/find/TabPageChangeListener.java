/*
 * Slides ActivitysFragment's tab indicator horizontally from the old tab to the newly selected one
 * each time the main pager changes page. Scroll callbacks are ignored.
 */
package com.ralvevel.secondphase.ui.find;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class TabPageChangeListener implements OnPageChangeListener {

	final ActivitysFragment fragment;

	int tabWidth;

	TabPageChangeListener(ActivitysFragment fragment) {
		this.fragment = fragment;
		// The offset is copied once when the listener is created, so indicatorOffset must already
		// be set by then.
		this.tabWidth = this.fragment.indicatorOffset;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		// slide the indicator from the previous tab to the selected one
		Animation fromXValue = new TranslateAnimation(
				(float) (this.fragment.tabIndex * this.tabWidth), (float) (index * this.tabWidth),
				0, 0);
		// The start x is computed from the old tabIndex before it is overwritten. With a width of
		// 200, moving from tab 0 to tab 1 slides from 0 to 200 over 500 ms, and fill-after keeps
		// the indicator there.
		this.fragment.tabIndex = index;
		fromXValue.setFillAfter(true);
		fromXValue.setDuration(500);
		this.fragment.tabIndicator.startAnimation(fromXValue);
	}
}
