/*
 * Adds a centered, non-selectable header row at the top and watches its own scrolling. A tap on
 * that header and a user scroll that brings the first row into view both go through startLoading.
 * The loading flag then blocks further requests and keeps the header showing the loading string
 * until the caller calls loadComplete.
 */
package com.ralvevel.secondphase.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.secondphase.R;

/**
 * A chat list that loads older rows: when the user scrolls to its top, or taps the header row
 * there, it asks its LoadMoreListener for more and shows "loading" until loadComplete().
 */
public class ReFlashListView extends ListView implements AbsListView.OnScrollListener {

    private TextView header;
    private LoadMoreListener listener;
    private boolean loading;
    /**
     * Tracks whether the user is scrolling, so onScroll can tell a user scroll from the calls a
     * layout or data change makes while idle.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public ReFlashListView(Context context) {
        super(context);
        init(context);
    }

    public ReFlashListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // 10dp converted to pixels, for example 20 pixels at density 2.0.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        header.setText(R.string.load_more);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
            }
        });
        // Passing false as isSelectable keeps the header from being a selectable list item; its
        // own click listener still handles taps.
        addHeaderView(header, null, false);
        // Registered through super, so a later setOnScrollListener call would replace this
        // listener.
        super.setOnScrollListener(this);
    }

    public void setInterface(LoadMoreListener loadMoreListener) {
        listener = loadMoreListener;
    }

    public void loadComplete() {
        loading = false;
        header.setText(R.string.load_more);
    }

    private void startLoading() {
        // Without a listener nothing is marked as loading, so the header never stays stuck on the
        // loading text.
        if (loading || listener == null) {
            return;
        }
        loading = true;
        header.setText(R.string.loading);
        // The flag and the text change come before the callback, so a loadComplete called inside
        // onLoadMore leaves the header reset.
        listener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // only the user's scroll to the top loads, not a layout pass
        if (scrollState != SCROLL_STATE_IDLE && firstVisibleItem == 0) {
            // Position 0 is the header, so this fires as the header row appears, and startLoading
            // drops repeat calls while a load runs.
            startLoading();
        }
    }
}
