/*
 * Passes a layout tap in a rank row to the adapter's listener as onItemAction, with the position
 * the holder reports at click time.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class RankLayoutClickListener implements View.OnClickListener {

    private final ViewHolder holder;

    final RankAdapter adapter;

    RankLayoutClickListener(RankAdapter adapter,
                                 ViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemAction(v, holder.getPosition());
    }
}
