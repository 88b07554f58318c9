/*
 * Converts dp to pixels and reads the screen's pixel size, all from the context's display metrics.
 */
package com.ralvevel.secondphase.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and the screen size, both from the context's display metrics.
 */
public class DensityUtils {

	public static int dp2px(float dp, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
		// 15.0 + 0.5, which is 15, and 3 dp gives 4.5 + 0.5, which is 5.
		return (int) (dp * scale + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}
}
