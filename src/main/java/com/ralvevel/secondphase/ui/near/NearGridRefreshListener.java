/*
 * Handles pull-to-refresh for the fragment's own pictures. A refresh goes back to page index 1 and
 * start 0. Loading more fetches another batch only when the last one held exactly 12 pictures.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.views.plaview.PullToRefreshListener;

class NearGridRefreshListener implements PullToRefreshListener {
    
    final NearListFragment fragment;
    
    NearGridRefreshListener(NearListFragment nearListFragment) {
        fragment = nearListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.myPicPageIndex = 1;
        fragment.myPicStart = 0;
        fragment.loadMyPictures(false);
    }

    @Override
    public void onLoadMore() {
        // When pictureBuffer holds 12, start advances by 12, for example 0 to 12. Any other size
        // calls refreshListView without loading.
        if (fragment.pictureBuffer.size() == 12) {
            fragment.myPicPageIndex = 2;
            fragment.myPicStart += 12;
            fragment.loadMyPictures(false);
        } else {
            fragment.refreshListView();
        }
    }
}
