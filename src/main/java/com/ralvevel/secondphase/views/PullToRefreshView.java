/*
 * Wraps one scrolling child between a header bar added above it and a footer bar added below it,
 * and reveals the bars by moving this layout's own scroll offset. onInterceptTouchEvent takes a
 * gesture from the child only when the child cannot scroll further in that direction. onTouchEvent
 * then follows the finger at half speed and, on release, either starts a refresh or springs back.
 * mode and refreshing carry the gesture state across events, and refreshing blocks new pulls until
 * a complete method calls finish.
 */
package com.ralvevel.secondphase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.secondphase.R;

/**
 * A vertical layout around one scrolling child. Pulled down while the child is at its top, a
 * header shows and, released far enough, asks the OnHeaderRefreshListener to refresh; pulled up
 * while the child is at its end, a footer asks the OnFooterRefreshListener to load more. The
 * header or footer stays until onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * These values say what the current gesture pulls: nothing, the header or the footer.
     */
    private static final int NONE = 0, HEADER = 1, FOOTER = 2;

    /**
     * barHeight is 50 dp in pixels; it is both the size of each bar and the pull distance that
     * triggers a refresh. touchSlop is the system's minimum move before a drag counts.
     */
    private final int barHeight, touchSlop;
    private TextView headerView, footerView;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private boolean refreshEnabled = true;
    private int mode = NONE;
    /**
     * True from a triggering release until finish; while it is set, moves are ignored and mode is
     * kept.
     */
    private boolean refreshing;
    private float downY;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // At density 2, 50 dp gives 100 px, which a finger reaches after 200 px of travel because
        // of the half-speed pull.
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the header sits just above the top edge, the footer just below the bottom edge
        headerView = bar(R.string.x_list_view_header_hint_normal);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        // A negative top margin equal to the bar's height places the header just above the visible
        // area, so a scroll of -barHeight brings it into view.
        lp.topMargin = -barHeight;
        // Index 0 makes the header the first child, which is why the content becomes child 1.
        addView(headerView, 0, lp);
        footerView = bar(R.string.load_more);
        // Added last, the footer follows the content; a scroll of +barHeight shows it when the
        // content fills the layout.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    private TextView bar(int text) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setText(text);
        return v;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    /** false turns the pull-down refresh off. */
    public void setRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void onHeaderRefreshComplete() {
        finish();
    }

    public void onFooterRefreshComplete() {
        finish();
    }

    /**
     * Both refresh kinds end here: scrolling back to 0 hides both bars, and their texts are reset.
     */
    private void finish() {
        refreshing = false;
        mode = NONE;
        scrollTo(0, 0);
        headerView.setText(R.string.x_list_view_header_hint_normal);
        footerView.setText(R.string.load_more);
    }

    private void down(MotionEvent ev) {
        downY = ev.getY();
        // A new touch during a refresh keeps mode, so the running refresh is left untouched.
        if (!refreshing) {
            mode = NONE;
        }
    }

    /** Starts a pull when the finger moved past the slop and the child can't scroll that way. */
    private boolean startPull(MotionEvent ev) {
        // Child 1 is the content only when there are more than two children, that is the header,
        // the content and the footer; with only the two bars there is nothing to pull.
        View content = getChildCount() > 2 ? getChildAt(1) : null;
        float dy = ev.getY() - downY;
        if (content == null) {
            return false;
        }
        // canScrollVertically(-1) is false when the content is at its top, so with a slop of 8, a
        // move of 20 px there starts a header pull. The footer branch does not check
        // refreshEnabled, so setRefresh(false) leaves pull-up loading on.
        if (dy > touchSlop && refreshEnabled && headerListener != null
                && !content.canScrollVertically(-1)) {
            mode = HEADER;
        } else if (dy < -touchSlop && footerListener != null && !content.canScrollVertically(1)) {
            mode = FOOTER;
        }
        return mode != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            down(ev);
            return false;
        }
        // Only a MOVE that starts a pull takes the gesture from the child; after that, the
        // gesture's remaining events go to onTouchEvent.
        return ev.getAction() == MotionEvent.ACTION_MOVE && mode == NONE && startPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            down(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            // When the child did not take the gesture, a pull can also start here.
            if (refreshing || (mode == NONE && !startPull(ev))) {
                break;
            }
            // damped: the bar follows half the finger's travel
            int pull = (int) Math.abs(ev.getY() - downY) / 2;
            // Math.abs lets one formula serve both directions: 240 px of finger travel gives a 120
            // px pull.
            if (mode == HEADER) {
                // A negative scroll moves the content down and shows the header; its text switches
                // to the ready hint once the pull reaches barHeight.
                scrollTo(0, -pull);
                headerView.setText(pull >= barHeight ? R.string.x_list_view_header_hint_ready
                        : R.string.x_list_view_header_hint_normal);
            } else {
                scrollTo(0, pull);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (refreshing) {
                break;
            }
            // The pull shown on screen must reach barHeight to trigger a refresh; anything less
            // springs back through finish.
            if (mode != NONE && Math.abs(getScrollY()) >= barHeight) {
                refreshing = true;
                if (mode == HEADER) {
                    // The view settles at exactly one bar height while the listener works.
                    scrollTo(0, -barHeight);
                    headerView.setText(R.string.x_list_view_header_hint_loading);
                    // The listener cannot be null here, because startPull only sets a mode when
                    // the matching listener is set.
                    headerListener.onHeaderRefresh(this);
                } else {
                    scrollTo(0, barHeight);
                    footerView.setText(R.string.loading);
                    footerListener.onFooterRefresh(this);
                }
            } else {
                finish();
            }
            break;
        }
        // Returning true keeps every event of the gesture coming to this method.
        return true;
    }
}
