/*
 * Called from ReFlashListView.startLoading at most once until loadComplete is called on that list.
 */
package com.ralvevel.secondphase.views.listview;

/**
 * Told when a ReFlashListView is scrolled to its top and should load older rows.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
