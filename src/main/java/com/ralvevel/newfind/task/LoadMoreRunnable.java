/*
 * Answers a load-more request: appends five items, notifies the adapter, then stops both list
 * indicators.
 */
package com.ralvevel.newfind.task;

class LoadMoreRunnable implements Runnable {
  final XListViewActivity activity;

  LoadMoreRunnable(XListViewActivity a) {
    activity = a;
  }

  @Override
  public void run() {
    activity.addRefreshItems();
    activity.adapter.notifyDataSetChanged();
    activity.stopRefreshing();
  }
}
