/*
 * Delegates straight to View.postOnAnimation with no version check, so callers need API 16 or
 * later.
 */
package com.ralvevel.newfind.huanxin;

import android.view.View;

/**
 * Runs a runnable on the view's next animation frame (View.postOnAnimation, from API 16).
 */
class AnimationPostHelper {
	static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
