/*
 * Reuses the list's recycled row when one is given, otherwise asks createView for a new one, and
 * then always calls bindView.
 */
package com.ralvevel.secondphase.views.swipe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter of rows that hold a SwipeLayout: a row is created once by createView and then
 * (re)filled by bindView.
 */
public abstract class SwipeBaseAdapter extends BaseAdapter {

    /** The id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutId(int position);

    public abstract View createView(int position, ViewGroup parent);

    public abstract void bindView(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view arrives still filled for another position, so bindView must set every
        // field that varies by position.
        View v = convertView == null ? createView(position, parent) : convertView;
        bindView(position, v);
        return v;
    }
}
