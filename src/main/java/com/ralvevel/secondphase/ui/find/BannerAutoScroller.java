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
		// Until the banners arrive there is nothing to scroll (and nothing to wrap by).
		if (fragment.bannerImages.isEmpty()) {
			return;
		}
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
