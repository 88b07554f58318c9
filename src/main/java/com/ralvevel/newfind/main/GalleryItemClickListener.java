/*
 * When a filter thumbnail is tapped, applies that position's filterMatrices values to the large
 * preview image and redraws it. It also stores the position in filterIndex, using the same
 * indexing as BitmapAdapter.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final ShowPicActivity activity;

    GalleryItemClickListener(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.previewImage.setValues(this.activity.filterMatrices.get(i));
        this.activity.previewImage.invalidate();
        this.activity.previewImage.setDrawingCacheEnabled(true);
        this.activity.filterIndex = i;
        this.activity.previewImage.setDrawingCacheEnabled(false);
    }
}
