/*
 * Click handler for the ll block of a NearPictureAdapter row; it passes the click to the adapter's
 * itemListener.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class PictureItemClickListener implements View.OnClickListener {
    final NearPictureAdapter adapter;

    private final ViewHolder viewHolder;

    PictureItemClickListener(NearPictureAdapter nearPictureAdapter, ViewHolder viewHolder) {
        super();
        this.adapter = nearPictureAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The index comes from the held ViewHolder at click time, so it reflects that row's
        // position then.
        this.adapter.itemListener.onItemClick(view, viewHolder.getPosition());
    }
}
