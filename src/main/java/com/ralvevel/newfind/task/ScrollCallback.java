/*
 * Adds onScrollTarget, which takes a View, to the standard list scroll callbacks.
 */
package com.ralvevel.newfind.task;

import android.view.View;
import android.widget.AbsListView;

public interface ScrollCallback extends AbsListView.OnScrollListener {
    void onScrollTarget(View view); 
}
