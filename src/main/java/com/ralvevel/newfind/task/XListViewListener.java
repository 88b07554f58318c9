/*
 * Implemented by XListViewActivity, which answers each call by posting a delayed runnable.
 */
package com.ralvevel.newfind.task;

public interface XListViewListener {
  public void onRefresh();
  public void onLoadMore();
}
