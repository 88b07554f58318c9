/*
 * Keeps the banner dots in step with the banner pager by lighting the dot for the newly selected
 * page and dimming the dot for the previous one.
 */
package com.ralvevel.secondphase.ui.find;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.ralvevel.secondphase.R;

class BannerDotPageListener implements OnPageChangeListener {
	final ActivitysFragment fragment;

	BannerDotPageListener(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.fragment.currentBannerIndex = position;
		// Positions are taken modulo the dot count, so with 3 dots page 7 lights dot 1.
		// bannerPosition is updated only after the next step, because that step needs the old
		// value to dim the previous dot.
		this.fragment.dots.get(position % this.fragment.dots.size()).setBackgroundResource(R.drawable.dot_focused);
		this.fragment.dots.get(this.fragment.bannerPosition % this.fragment.dots.size()).setBackgroundResource(R.drawable.dot);
		this.fragment.bannerPosition = position;
	}
}
