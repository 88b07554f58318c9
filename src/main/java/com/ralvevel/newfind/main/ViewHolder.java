/*
 * Caches a thumbnail row's image and label views, so BitmapAdapter.getView can rebind them without
 * looking the views up again.
 */
package com.ralvevel.newfind.main;

import android.widget.TextView;

import com.ralvevel.newfind.plugin.MyImage;

public class ViewHolder {
    final BitmapAdapter adapter;
    public MyImage image;
    public TextView label;

    public ViewHolder(BitmapAdapter bitmapAdapter) {
        this.adapter = bitmapAdapter;
    }
}
