/*
 * Handles pull-to-refresh for the square pictures list. A refresh sets page index 1 and start 0
 * and reloads. Loading more requests another batch only when the last one held exactly 12
 * pictures.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.views.plaview.PullToRefreshListener;

class NearListRefreshListener implements PullToRefreshListener {
    
    final NearListFragment fragment;
    
    NearListRefreshListener(NearListFragment nearListFragment) {
        fragment = nearListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.squarePageIndex = 1;
        fragment.squareStart = 0;
        fragment.loadSquarePictures(false);
    }

    @Override
    public void onLoadMore() {
        // Page index 2 makes NearListResponseCallback append rather than replace, and start
        // advances, for example from 12 to 24. Any other size calls refreshNearList without a
        // request.
        if (fragment.extraPictures.size() == 12) {
            fragment.squarePageIndex = 2;
            fragment.squareStart += 12;
            fragment.loadSquarePictures(false);
        } else {
            fragment.refreshNearList();
        }
    }
}
