/*
 * Starts from the XListView base, then removes the built-in refresh header and turns pull-refresh
 * off, so only load-more remains and the caller's header sits first. onTouchEvent adds a stretch
 * effect. Once a move finds the list at its top, it records where the finger started and the
 * image's heights, and it resizes the image while the finger stays below that start. On release or
 * cancel it restores the saved layout height. Every event still reaches the base list afterwards.
 */
package com.ralvevel.secondphase.views.plaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.ralvevel.newfind.task.XListViewListener;
import com.ralvevel.secondphase.views.plaview.lib.internal.PLA_AdapterView;

/**
 * The picture list of a personal page: no pull-to-refresh header, the caller's header at
 * position 0 (addHeader), load more at the end. Pulled down at its top, the header image given
 * to setImageView stretches with the finger and springs back on release.
 */
public class PAListView extends PLA_AdapterView<ListAdapter> {

    private ImageView imageView;
    /**
     * imageLayoutHeight keeps the layout-params height to restore later; imageHeight is the
     * measured height the stretch grows from.
     */
    private int imageLayoutHeight, imageHeight;
    /**
     * -1 means no stretch is in progress; a value of 0 or more is the raw y where the stretch
     * began.
     */
    private float startY = -1;

    public PAListView(Context context) {
        this(context, null);
    }

    public PAListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mHeaderView comes from the base class; removing it leaves the view given to addHeader at
        // position 0.
        removeHeaderView(mHeaderView);
        setPullRefreshEnable(false);
    }

    public void addHeader(View header) {
        addHeaderView(header);
    }

    public void setImageView(ImageView view) {
        imageView = view;
    }

    public void setXListViewListener(final LoadMoreListener listener) {
        setXListViewListener(new XListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
    }

    /** Ends a load, as stopLoadMore. */
    public void onLoadComplete() {
        stopLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView != null) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // The list counts as at its top only when the first position is showing and that
                // row is not scrolled up past the list's edge.
                boolean atTop = getFirstVisiblePosition() == 0 && getChildCount() > 0
                        && getChildAt(0).getTop() >= 0;
                // The start point is caught on the first move at the top, so a pull that begins
                // mid-list starts stretching once the list reaches its top.
                if (startY < 0 && atTop) {
                    startY = ev.getRawY();
                    imageLayoutHeight = lp.height;
                    imageHeight = imageView.getHeight();
                }
                if (startY >= 0) {
                    float pull = ev.getRawY() - startY;
                    // damped: the image grows by half the finger's travel
                    lp.height = pull > 0 ? imageHeight + (int) (pull / 2) : imageLayoutHeight;
                    imageView.setLayoutParams(lp);
                }
            } else if (ev.getAction() != MotionEvent.ACTION_DOWN && startY >= 0) {
                startY = -1;
                lp.height = imageLayoutHeight;
                imageView.setLayoutParams(lp);
            }
        }
        // The base list still gets every event, so scrolling and load-more keep working during a
        // stretch.
        return super.onTouchEvent(ev);
    }
}
