package com.ralvevel.secondphase.ui.find;

/**
 * Advances the banner one step and asks the handler to show it.
 */
class BannerAutoScroller implements Runnable {
	final ActivitysFragment fragment;

	BannerAutoScroller(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// With fewer than three images the index wraps; with three or more it grows without bound,
		// and the dot listener takes it modulo the dot count.
		if (fragment.bannerImages.size() < 3) {
			this.fragment.currentBannerIndex = (this.fragment.currentBannerIndex + 1)
					% this.fragment.bannerImages.size();
		} else {
			this.fragment.currentBannerIndex += 1;
		}
		this.fragment.handler.sendEmptyMessage(1);
	}
}
