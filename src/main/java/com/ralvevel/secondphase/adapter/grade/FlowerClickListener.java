/*
 * Flower button handler that FlowerAdapter creates for one row; it reports the row's position to
 * the adapter's flowerReadListener.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

import com.ralvevel.secondphase.bean.near.FlowerList;
import com.ralvevel.secondphase.common.ViewHolder;

class FlowerClickListener implements View.OnClickListener {
    final FlowerAdapter adapter;

    private final FlowerList item;
    private final ViewHolder viewHolder;

    FlowerClickListener(FlowerAdapter flowerAdapter, FlowerList item, ViewHolder viewHolder) {
        super();
        this.adapter = flowerAdapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Only unread items, with isread 0, trigger the callback, and the position is taken from
        // the ViewHolder at click time.
        if (item.getIsread() == 0) {
            this.adapter.flowerReadListener.onFlowerRead(viewHolder.getPosition());
        }
    }
}
