/*
 * Records, at ACTION_DOWN, the offset between the view's position and the finger's screen
 * position. On each move it places the view at the finger plus that offset, so the view keeps its
 * grab point instead of jumping.
 */
package com.ralvevel.secondphase.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a watermark view with the finger; WaterMarkImageView and WaterMarkTextView share it.
 */
final class WaterMarkDrag {

    private float grabX, grabY;

    boolean onTouchEvent(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view itself moves, which would shift
            // view-relative coordinates under the finger.
            grabX = view.getX() - event.getRawX();
            grabY = view.getY() - event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            view.setX(event.getRawX() + grabX);
            view.setY(event.getRawY() + grabY);
        }
        return true;
    }
}
