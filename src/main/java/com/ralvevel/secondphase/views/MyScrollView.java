/*
 * Forwards every scroll change of a ScrollView to one listener, passing the vertical offset only.
 */
package com.ralvevel.secondphase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to an OnScrollListener.
 */
public class MyScrollView extends ScrollView {

    private com.ralvevel.secondphase.views.OnScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is only one listener; each call replaces the previous one, and null stops the reports.
     */
    public void setOnScrollListener(com.ralvevel.secondphase.views.OnScrollListener l) {
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own handling is done before the listener hears t, the
        // new top offset in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t);
        }
    }
}
