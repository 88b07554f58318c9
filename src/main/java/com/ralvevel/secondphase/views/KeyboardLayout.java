/*
 * Infers the soft keyboard's state from this layout's own height changes and reports it to one
 * DialogButtonCallback.
 */
package com.ralvevel.secondphase.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells when the soft keyboard shows or hides: the window resizes it,
 * smaller when the keyboard shows and back when it hides.
 */
public class KeyboardLayout extends RelativeLayout {

    private DialogButtonCallback listener;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(DialogButtonCallback callback) {
        listener = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An old height of 0 marks the first layout, not a keyboard change. A shrink from 1800 to
        // 1000 reports BUTTON_POSITIVE, and growing back reports BUTTON_NEGATIVE. Any height
        // change counts, so this only works when the window resizes the layout for the keyboard.
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onButtonClick(h < oldh ? DialogInterface.BUTTON_POSITIVE
                    : DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
