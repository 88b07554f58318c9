/*
 * Turns a downward drag on this image into a temporary extra height of a second image view, then
 * restores that view's layout height when the gesture ends. With no target set, it behaves as a
 * plain ImageView.
 */
package com.ralvevel.secondphase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The stretchy picture at the top of a personal page. It shows an image itself; a finger pulled
 * down over it stretches the image view given to setImageView (by half the travel, up to twice
 * its height), which springs back to its own height on release.
 */
public class DampView extends ImageView {

    private ImageView target;
    private int targetLayoutHeight, targetHeight;
    private float startY;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        target = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (target == null) {
            return super.onTouchEvent(event);
        }
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getRawY();
            // The layout height, which may be a WRAP_CONTENT or MATCH_PARENT constant, is saved
            // apart from the real pixel height, so a release restores the original sizing rule and
            // not a fixed size.
            targetLayoutHeight = lp.height;
            targetHeight = target.getHeight();
            break;
        case MotionEvent.ACTION_MOVE:
            // Upward moves count as 0. A 300 px pull gives 150, so a 200 px target grows to 350;
            // the growth is capped at the target's own height, 400 in all.
            float pull = Math.max(0, event.getRawY() - startY) / 2;
            lp.height = targetHeight + (int) Math.min(pull, targetHeight);
            target.setLayoutParams(lp);
            break;
        // UP, CANCEL and any other action restore the saved layout height.
        default:
            lp.height = targetLayoutHeight;
            target.setLayoutParams(lp);
            break;
        }
        super.onTouchEvent(event);
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }
}
