/*
 * A class with empty methods rather than an interface, so a subclass overrides only the callbacks
 * it needs; SwipeLayout calls them when a row settles open or closed.
 */
package com.ralvevel.secondphase.views.swipe;

/**
 * Told when a SwipeLayout opens (its actions show) or closes; override what is needed.
 */
public class SwipeListener {

    public void onOpen(SwipeLayout layout) {
    }

    public void onClose(SwipeLayout layout) {
    }
}
