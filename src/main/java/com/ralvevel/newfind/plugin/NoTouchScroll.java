/*
 * ScrollView that still runs ScrollView's own touch handling for each event but reports every
 * event as not consumed.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoTouchScroll extends ScrollView {

        public NoTouchScroll(Context context) {
                super(context);
        }

        public NoTouchScroll(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        public NoTouchScroll(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
                super.onTouchEvent(ev);

                // Returning false tells the dispatching parent the event was not handled here,
                // even though super has already processed it.
                return false;
        }

}
