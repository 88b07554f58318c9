/*
 * Click handler that calls CustomListView.onLoadMore only when loading more is enabled and
 * mEndState is not 1, and, when refresh is also enabled, only while mHeadState is not 2.
 */
package com.ralvevel.newfind.plugin;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    LoadMoreClickListener(CustomListView pCustomListView) {
        this.listView = pCustomListView;
    }

    /**
     * 不能翻页就不进行判断
     */
    @Override
    public void onClick(View v) {
        if (listView.mCanLoadMore) {
            // 可刷新时，刷新中不加载更多
            if (listView.mCanRefresh) {
                if (listView.mEndState != 1
                        && listView.mHeadState != 2) {
                    // Setting the state to 1 before the callback means further clicks do nothing
                    // until the list changes mEndState again.
                    listView.mEndState = 1;
                    listView.onLoadMore();
                }
            }
            else {
                if (listView.mEndState != 1) {
                    listView.mEndState = 1;
                    listView.onLoadMore();
                }
            }
        }
    }

    final CustomListView listView;
}
