/*
 * Hands every touch event to its own WaterMarkDrag, one per view, which holds the grab offset and
 * moves the text with the finger.
 */
package com.ralvevel.secondphase.views;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text watermark laid over a photo; the finger drags it around (getX / getY say where).
 */
public class WaterMarkTextView extends TextView {

    private final WaterMarkDrag drag = new WaterMarkDrag();

    public WaterMarkTextView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drag always returns true and super is never called, so this view consumes the whole
        // gesture and no click handling runs.
        return drag.onTouchEvent(this, event);
    }
}
