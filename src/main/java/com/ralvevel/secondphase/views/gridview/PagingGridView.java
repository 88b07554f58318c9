/*
 * Listens to its own scrolling and calls the PagingListener's onLoadMore once when the last item
 * comes into view. It then stays quiet until updateItems clears loading, and hasMoreItems, set by
 * setHasMoreItems or updateItems, gates every request.
 */
package com.ralvevel.secondphase.views.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import java.util.List;

/**
 * A GridView that pages: when its last item shows, more items are to come (setHasMoreItems) and
 * no load runs, it asks its PagingListener for the next page. updateItems ends that load.
 */
public class PagingGridView extends GridView implements AbsListView.OnScrollListener {

    private PagingListener listener;
    /**
     * Both start false, so no load is requested until setHasMoreItems(true) or updateItems(true,
     * ...) is called.
     */
    private boolean hasMoreItems, loading;

    public PagingGridView(Context context) {
        this(context, null);
    }

    public PagingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super, so the scroll check runs; a later setOnScrollListener call
        // would replace this listener.
        super.setOnScrollListener(this);
    }

    public void setPagingableListener(PagingListener pagingListener) {
        listener = pagingListener;
    }

    public void setHasMoreItems(boolean more) {
        hasMoreItems = more;
    }

    /** A page arrived (the caller's adapter already holds newItems): the load is over. */
    public void updateItems(boolean more, List<?> newItems) {
        hasMoreItems = more;
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // With 20 items and items 12 to 19 showing, 12+8 reaches 20 and a load starts; the check
        // totalItemCount > 0 keeps an empty grid from asking.
        if (listener != null && hasMoreItems && !loading && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before calling out, so scroll events during the load don't request the same page
            // again.
            loading = true;
            listener.onLoadMore();
        }
    }
}
