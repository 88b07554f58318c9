/*
 * Avatar click handler for NearCollectAdapter rows; it forwards each click to the adapter's
 * itemListener as onItemClick.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class CollectItemClickListener implements View.OnClickListener {
  final NearCollectAdapter adapter;

  private final ViewHolder viewHolder;

  CollectItemClickListener(NearCollectAdapter nearCollectAdapter, ViewHolder viewHolder) {
    super();
    this.adapter = nearCollectAdapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    // The index is read from the ViewHolder when clicked, not when bound, and itemListener must
    // already be set.
    this.adapter.itemListener.onItemClick(view,viewHolder.getPosition());
  }
}
