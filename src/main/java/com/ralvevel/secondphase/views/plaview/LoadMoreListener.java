/*
 * Wrapped by PAListView.setXListViewListener into the load-more callback of the XListView base.
 */
package com.ralvevel.secondphase.views.plaview;

/**
 * Told when a picture list reaches its end and should load more.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
