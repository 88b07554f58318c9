/*
 * Receives a MyScrollView's new top scroll offset, in pixels, on every change.
 */
package com.ralvevel.secondphase.views;

/**
 * Told the vertical scroll position of a MyScrollView whenever it changes.
 */
public interface OnScrollListener {
    void onScroll(int yOffset);
}
