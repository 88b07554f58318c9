/*
 * Click handler for the ll block of a NearCollectAdapter row; it reports onItemSecondaryClick to
 * the adapter's itemListener.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class CollectItemSecondClickListener implements View.OnClickListener {
  final NearCollectAdapter adapter;

  private final ViewHolder viewHolder;

  CollectItemSecondClickListener(NearCollectAdapter nearCollectAdapter, ViewHolder viewHolder) {
    super();
    this.adapter = nearCollectAdapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    // Position comes from the held ViewHolder at click time, so the callback gets that row's
    // current index.
    this.adapter.itemListener.onItemSecondaryClick(view,viewHolder.getPosition());
  }
}
