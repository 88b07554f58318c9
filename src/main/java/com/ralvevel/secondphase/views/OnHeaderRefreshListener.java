/*
 * Called with the view itself; the header keeps loading until onHeaderRefreshComplete is called.
 */
package com.ralvevel.secondphase.views;

/**
 * Told when a PullToRefreshView is pulled down far enough to refresh.
 */
public interface OnHeaderRefreshListener {
    void onHeaderRefresh(PullToRefreshView view);
}
