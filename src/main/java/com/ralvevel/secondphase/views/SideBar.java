/*
 * Draws a column of 27 index labels, A to Z and "#", by splitting the view's height into equal
 * cells, and maps each touch's y position to one of those cells. onTouchEvent keeps the touched
 * index in selected and tells the listener and the overlay only when that index changes. It then
 * calls invalidate so that onDraw recolors the selected label. Releasing or cancelling the touch
 * clears the selection and hides the overlay.
 */
package com.ralvevel.secondphase.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index strip beside a friend list. Touching or sliding over it reports the letter under
 * the finger to the OnLetterChangedListener and shows it in the overlay TextView until release.
 */
public class SideBar extends View {

    /**
     * The array order is the top-to-bottom drawing order, and its length sets the cell count used
     * by both onDraw and onTouchEvent.
     */
    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView overlay;
    /**
     * -1 means no label is selected, so every label draws gray.
     */
    private int selected = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        overlay = textView;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On a 540-pixel-high view each of the 27 cells is 20 pixels tall.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextAlign(Paint.Align.CENTER);
        // Text fills 80% of a cell but never more than 14 scaled pixels, so a tall bar does not
        // draw oversized letters.
        paint.setTextSize(Math.min(cell * 0.8f, 14 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? 0xff28a6ff : Color.GRAY);
            // The baseline sits 0.8 of a cell down, so with 20-pixel cells "A" is drawn at y=16
            // and "B" at y=36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            if (overlay != null) {
                overlay.setVisibility(View.INVISIBLE);
            }
        } else {
            // For y=250 on a 540-pixel view, 250/540*27 is 12.5, which truncates to 12, "M"; the
            // clamp on the next line keeps a finger dragged above or below the view on "A" or "#".
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // Move events within the same cell skip the listener, so it fires once per letter.
            if (index != selected) {
                selected = index;
                if (listener != null) {
                    listener.onLetterChanged(LETTERS[index]);
                }
                if (overlay != null) {
                    overlay.setText(LETTERS[index]);
                    overlay.setVisibility(View.VISIBLE);
                }
            }
        }
        invalidate();
        // Returning true claims the gesture at ACTION_DOWN, so the move and up events keep
        // arriving.
        return true;
    }
}
