/*
 * Implemented by whoever feeds a PagingGridView; onLoadMore is called once per page until that
 * grid's updateItems is called.
 */
package com.ralvevel.secondphase.views.gridview;

/**
 * Told when a PagingGridView reaches its end while more items are to come.
 */
public interface PagingListener {
    void onLoadMore();
}
