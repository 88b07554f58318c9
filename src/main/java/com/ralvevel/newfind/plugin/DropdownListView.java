/*
 * Subclasses XListView only to add a differently named way of ending a pull refresh.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The feedback chat list: an XListView whose pull-down header closes on
 * onRefreshCompleteHeader().
 */
public class DropdownListView extends XListView {

    public DropdownListView(Context context) {
        super(context);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onRefreshCompleteHeader() {
        // Just stopRefresh, so it does nothing unless a pull refresh is running.
        stopRefresh();
    }
}
