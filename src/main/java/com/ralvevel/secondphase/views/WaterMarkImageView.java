package com.ralvevel.secondphase.views;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image watermark laid over a photo; the finger drags it around (getX / getY say where).
 */
public class WaterMarkImageView extends ImageView {

    private float grabX, grabY;

    public WaterMarkImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            grabX = getX() - event.getRawX();
            grabY = getY() - event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setX(event.getRawX() + grabX);
            setY(event.getRawY() + grabY);
        }
        return true;
    }
}
