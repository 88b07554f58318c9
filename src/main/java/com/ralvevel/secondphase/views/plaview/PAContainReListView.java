/*
 * Adds no behaviour of its own: refresh, load more and the header all come from PLA_AdapterView
 * and its XListView base, and the constructors only pass the context and attributes through.
 */
package com.ralvevel.secondphase.views.plaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.ralvevel.secondphase.views.plaview.lib.internal.PLA_AdapterView;

/**
 * The picture list of the near tab: pull down to refresh, load more at the end, the refresh
 * header at position 0. Its listener is a PullToRefreshListener.
 */
public class PAContainReListView extends PLA_AdapterView<ListAdapter> {

    public PAContainReListView(Context context) {
        super(context);
    }

    public PAContainReListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
