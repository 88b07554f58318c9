/*
 * Called with the view itself; the footer keeps loading until onFooterRefreshComplete is called.
 */
package com.ralvevel.secondphase.views;

/**
 * Told when a PullToRefreshView is pulled up at its end far enough to load more.
 */
public interface OnFooterRefreshListener {
    void onFooterRefresh(PullToRefreshView view);
}
