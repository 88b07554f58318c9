package com.ralvevel.newfind.huanxin;

import android.os.Build;
import android.view.View;

public class ViewUtils {

	/**
	 * Runs runnable on the next animation frame on API 16 and up.
	 */
	public static void postOnAnimation(View view, Runnable runnable) {
		// View.postOnAnimation exists only from API 16.
		if (Build.VERSION.SDK_INT >= 16) {
			AnimationPostHelper.postOnAnimation(view, runnable);
		} else {
			// older versions: post with a delay of about one frame
			view.postDelayed(runnable, 16L);
		}
	}
}
