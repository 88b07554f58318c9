package com.ralvevel.secondphase.views.plaview;

import com.ralvevel.newfind.task.XListViewListener;

/**
 * Told when a PAContainReListView is pulled down (onRefresh) or reaches its end (onLoadMore).
 */
public interface PullToRefreshListener extends XListViewListener {
}
