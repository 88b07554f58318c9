/*
 * A callback GifDrawable invokes after advancing a frame, so the host can redraw.
 */
package com.ralvevel.newfind.gif;

public interface ViewRefreshListener {
	void refresh();
}
