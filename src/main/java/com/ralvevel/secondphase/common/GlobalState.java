/*
 * Static, process-wide settings: a debug switch, the screen size (0 until set), the current tag
 * and fragment, and visibility flags that start true.
 */
package com.ralvevel.secondphase.common;

import android.app.Fragment;

public class GlobalState {
	public static boolean debugMode = false;

	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static String currentTag;
	public static Fragment currentFragment;

	public static boolean showHeader = true;
	public static boolean showFooter = true;
	public static boolean showSidebar = true;
	public static boolean showToolbar = true;

}
