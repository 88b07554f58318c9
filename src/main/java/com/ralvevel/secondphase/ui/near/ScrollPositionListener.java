/*
 * On every global layout pass, passes the scroll view's current vertical offset to the activity's
 * onScroll, then prints that offset to standard output.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.ViewTreeObserver;

class ScrollPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PhotoDetailsActivity activity;

	ScrollPositionListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScroll(activity.scrollView.getScrollY());
		System.out.println("===>" + activity.scrollView.getScrollY());
	}
}
