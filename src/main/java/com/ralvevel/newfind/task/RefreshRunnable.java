/*
 * Answers a pull refresh: takes the next shared refresh number, replaces the list with five new
 * items, reattaches the adapter and stops the indicators.
 */
package com.ralvevel.newfind.task;

class RefreshRunnable implements Runnable {
  final XListViewActivity activity;

  RefreshRunnable(XListViewActivity a) {
    activity = a;
  }

  @Override
  public void run() {
    activity.refreshCount = ++activity.globalRefreshCount;
    activity.items.clear();
    activity.addRefreshItems();
    activity.listView.setAdapter(activity.adapter);
    activity.stopRefreshing();
  }
}
