/*
 * Click handler that starts XListView's load-more directly, with no state checks of its own.
 */
package com.ralvevel.newfind.plugin;

import android.view.View;

class StartLoadMoreListener implements View.OnClickListener {
    StartLoadMoreListener(XListView pXListView) {
        this.listView = pXListView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }

    final XListView listView;
}
