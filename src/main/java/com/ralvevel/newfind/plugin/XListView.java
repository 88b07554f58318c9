/*
 * Tracks finger movement in onTouchEvent to grow the header, and on release either starts a
 * refresh, holding the header open at mHeaderViewHeight, or closes it. It also listens to its own
 * scrolling to start load-more at the end of the list. mPullRefreshing and mPullLoading block
 * repeated callbacks until the caller ends each one with stopRefresh or stopLoadMore.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.task.FooterView;
import com.ralvevel.newfind.task.HeaderView;
import com.ralvevel.newfind.task.XListViewListener;

/**
 * A ListView with a pull-down header that asks its listener to refresh, and a footer that asks it
 * to load more when tapped or when the user scrolls to the end. The header is the first header
 * row (position 0); the footer is added with the first adapter.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** The callback of the list's users: onRefresh on pull-down, onLoadMore at the end. */
    public interface IXListViewListener extends XListViewListener {
    }

    /** Header and footer states of HeaderView / FooterView. */
    private static final int STATE_NORMAL = 0, STATE_READY = 1, STATE_LOADING = 2;

    protected HeaderView mHeaderView;
    View mHeaderViewContent;
    /**
     * Only read in this class: the pull height past which a release starts a refresh.
     */
    int mHeaderViewHeight;
    private TextView mHeaderTimeView;
    public FooterView mFooterView;

    private XListViewListener mListener;
    private boolean mEnablePullRefresh = true, mPullRefreshing;
    private boolean mEnablePullLoad, mPullLoading, mFooterAdded;
    /**
     * -1 marks that no gesture is in progress; each ACTION_DOWN sets a real value.
     */
    private float mLastY = -1;
    private int mScrollState = SCROLL_STATE_IDLE;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The list is its own scroll listener; a caller's later setOnScrollListener would replace
        // it and stop load-more.
        super.setOnScrollListener(this);
        mHeaderView = new HeaderView(context);
        mHeaderViewContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        // Added in init, so the pull header is always position 0, ahead of any header the caller
        // adds.
        addHeaderView(mHeaderView);
        mFooterView = new FooterView(context);
        // Hidden until setPullLoadEnable(true).
        mFooterView.hide();
        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, after any header the caller added
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE hides the header's content but keeps the row in the list; the flag alone is
        // what blocks pulling.
        mHeaderViewContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Clearing mPullLoading lets a load cut short by disabling start again.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(STATE_NORMAL);
            mFooterView.setOnClickListener(new StartLoadMoreListener(this));
        } else {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        }
    }

    public void setXListViewListener(XListViewListener listener) {
        mListener = listener;
    }

    public void setRefreshTime(String time) {
        mHeaderTimeView.setText(time);
    }

    /** Ends the refresh started by a pull: the header closes. */
    public void stopRefresh() {
        // A no-op unless a pull refresh is running.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setState(STATE_NORMAL);
            mHeaderView.setVisiableHeight(0);
        }
    }

    /** Ends the load started at the end of the list: the footer offers more again. */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(STATE_NORMAL);
        }
    }

    public void startLoadMore() {
        // Ignored while a load runs, so scrolling at the end fires onLoadMore once until
        // stopLoadMore is called.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(STATE_LOADING);
        // Without a listener the footer still stays in the loading state until stopLoadMore.
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mLastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaY = ev.getRawY() - mLastY;
            mLastY = ev.getRawY();
            // Pulling works only while the first row is on screen; once the header is open, upward
            // moves shrink it too.
            if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                    && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                // damped: the header grows by about half the finger's travel
                int height = mHeaderView.getVisiableHeight() + (int) (deltaY / 1.8f);
                // For example, a 90 px finger move adds 50 px.
                mHeaderView.setVisiableHeight(height);
                if (!mPullRefreshing) {
                    // While refreshing, the header keeps its loading state however far it is
                    // pulled.
                    mHeaderView.setState(height > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
                }
                // Holds the list at its top, so the move grows the header instead of scrolling.
                setSelection(0);
            }
            break;
        default:
            // Up, cancel and every other action end the gesture.
            mLastY = -1;
            if (mEnablePullRefresh && getFirstVisiblePosition() == 0) {
                // A release past mHeaderViewHeight starts one refresh; mPullRefreshing stays set
                // until stopRefresh.
                if (!mPullRefreshing && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                    mPullRefreshing = true;
                    mHeaderView.setState(STATE_LOADING);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                // The header snaps to its full height while refreshing and otherwise closes.
                mHeaderView.setVisiableHeight(mPullRefreshing ? mHeaderViewHeight : 0);
            }
            break;
        }
        // Every event still goes on to ListView, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // only a scroll by the user reaching the footer loads more, not a layout pass
        if (mEnablePullLoad && mScrollState != SCROLL_STATE_IDLE
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            // The last check needs at least one row besides header and footer: with one of each, a
            // total of 2 loads nothing.
            startLoadMore();
        }
    }
}
