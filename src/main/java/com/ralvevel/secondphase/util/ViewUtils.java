/*
 * Reads the size a view wants by measuring it with no limits, and hides views by setting them to
 * GONE.
 */
package com.ralvevel.secondphase.util;

import android.view.View;

/**
 * Sizes of views that may not be laid out yet: each view is measured with no limits first.
 */
public class ViewUtils {

	public static int getViewWidth(View view) {
		measureUnspecified(view);
		return view.getMeasuredWidth();
	}

	public static int getViewHeight(View view) {
		measureUnspecified(view);
		return view.getMeasuredHeight();
	}

	public static void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	private static void measureUnspecified(View view) {
		// Size 0 with UNSPECIFIED puts no limit on the view, so the measured size is its natural
		// size; this measurement replaces whatever measured size the view had before.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
	}
}
