/*
 * Touch handler on the popup's content view that dismisses the window when a finger lifts at a y
 * position above the top of the pop_layout panel.
 */
package com.ralvevel.newfind.plugin;

import android.view.MotionEvent;
import android.view.View;

import com.ralvevel.newfind.R;

class PopupTouchListener implements View.OnTouchListener {
    PopupTouchListener(SelectPicPopupWindow selectPicPopupWindow) {
        this.window = selectPicPopupWindow;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View view, MotionEvent event) {
        int top = this.window.mMenuView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        // Action 1 is MotionEvent.ACTION_UP, so the check runs once per gesture, at release.
        if (event.getAction() == 1) {
            if (y < top) {
                window.dismiss();
            }
        }
        // Returning true claims each gesture that reaches this view, which is what lets its
        // ACTION_UP arrive here.
        return true;
    }

    final SelectPicPopupWindow window;
}
