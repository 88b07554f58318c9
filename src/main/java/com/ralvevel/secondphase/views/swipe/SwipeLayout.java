/*
 * Keeps one horizontal offset, between 0 and the first child's width, and applies it as a leftward
 * translation of the last child. The same track method runs from onInterceptTouchEvent and
 * onTouchEvent. A down event records the start, a mainly sideways move beyond the touch slop
 * starts a drag and stops the parent from intercepting, and the release snaps the row open or
 * closed. open and close notify the registered listeners only when the state changes, and a
 * release that was not a drag goes to the enclosing AdapterView as an item click.
 */
package com.ralvevel.secondphase.views.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that slides open: its first child (the actions, e.g. a delete button) lies at the
 * right edge under its last child (the row's surface). Dragging the surface to the left reveals
 * the actions; releasing past half their width opens the row, else it closes. A tap on the
 * surface counts as a tap on the list row.
 */
public class SwipeLayout extends FrameLayout {

    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private final int touchSlop;
    /**
     * offset is how far the surface is shifted left; startOffset is its value at ACTION_DOWN, so a
     * drag on an open row continues from the open position.
     */
    private float downX, downY, startOffset, offset;
    /**
     * open changes only in open and close, never mid-drag, so listeners hear only settled states.
     */
    private boolean dragging, open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        // setOffset clamps its value, so this shifts the surface left by exactly the actions
        // width.
        setOffset(actionsWidth());
        if (!open) {
            open = true;
            for (SwipeListener l : listeners) {
                l.onOpen(this);
            }
        }
    }

    public void close() {
        setOffset(0);
        if (open) {
            open = false;
            for (SwipeListener l : listeners) {
                l.onClose(this);
            }
        }
    }

    private int actionsWidth() {
        // With fewer than two children there are no actions, and the width 0 keeps the row from
        // sliding.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void setOffset(float value) {
        // With 200-pixel actions, a value of 260 becomes 200 and -30 becomes 0.
        offset = Math.max(0, Math.min(actionsWidth(), value));
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setTranslationX(-offset);
        }
        // the actions, hidden in the layout, take taps only while the row is open
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View actions = getChildAt(0);
            // After the frame's own layout, the actions are moved to hug the right padding edge,
            // keeping the top and bottom the frame gave them, whatever their gravity.
            int r = right - left - getPaddingRight();
            actions.layout(r - actions.getMeasuredWidth(), actions.getTop(), r, actions.getBottom());
        }
    }

    /** Follows the finger; returns true while a sideways drag is under way. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            startOffset = offset;
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float dx = ev.getX() - downX;
            // A drag starts only once the sideways travel passes the slop and exceeds the vertical
            // travel, so vertical swipes still scroll the list.
            if (!dragging && Math.abs(dx) > touchSlop
                    && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                // Keeps the list from taking over the gesture for its own scrolling once the row
                // is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (dragging) {
                // Dragging left gives a negative dx, so the offset grows: from closed, a 50-pixel
                // drag to the left gives an offset of 50.
                setOffset(startOffset - dx);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                dragging = false;
                // With 200-pixel actions, a release at offset 101 opens the row and one at 100
                // closes it.
                if (offset > actionsWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                // Returns true on the release that ends a drag, so onTouchEvent does not treat it
                // as a tap.
                return true;
            }
            break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true once a drag begins sends the rest of the gesture to onTouchEvent, and the
        // child under the finger receives ACTION_CANCEL.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean dragged = track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragged) {
            clickListRow();
        }
        // Always true, so once this layout takes ACTION_DOWN it receives the rest of the gesture.
        return true;
    }

    /** Hands a tap to the AdapterView this row belongs to, as its item click. */
    private void clickListRow() {
        View row = this;
        ViewParent parent = getParent();
        // Climbs to the direct child of the nearest AdapterView, which is the view the list knows
        // as the row.
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            // If no AdapterView is found or the view is no longer one of the list's rows, no click
            // is produced.
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
    }
}
