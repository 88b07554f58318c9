/*
 * Extends XListView with one more setOnItemClickListener overload. That overload wraps a plaview
 * OnItemClickListener in a platform AdapterView.OnItemClickListener and hands it to the inherited
 * setter. PAListView and PAContainReListView build on this class, so their taps reach the plaview
 * listener.
 */
package com.ralvevel.secondphase.views.plaview.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.ralvevel.newfind.plugin.XListView;

/**
 * The base of the picture lists PAListView and PAContainReListView: an XListView (pull-down
 * refresh, load more at the end) whose row taps go to a plaview OnItemClickListener.
 */
public abstract class PLA_AdapterView<T extends Adapter> extends XListView {

    public PLA_AdapterView(Context context) {
        super(context);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(
            final com.ralvevel.secondphase.views.plaview.lib.internal.OnItemClickListener listener) {
        // The wrapper passes this list rather than the platform's parent and leaves position and
        // id unchanged, so header rows are counted just as the platform counts them.
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(PLA_AdapterView.this, view, position, id);
            }
        });
    }
}
