/*
 * One-shot layout listener that copies the height of the XListView's header content into
 * mHeaderViewHeight once a layout pass has measured it.
 */
package com.ralvevel.newfind.plugin;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    HeaderLayoutListener(XListView pXListView) {
        this.listView = pXListView;
    }

    @Override
    public void onGlobalLayout() {
        listView.mHeaderViewHeight = listView.mHeaderViewContent.getHeight();
        // Unregistering right away means later layout passes do not overwrite the stored height.
        listView.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }

    final XListView listView;
}
