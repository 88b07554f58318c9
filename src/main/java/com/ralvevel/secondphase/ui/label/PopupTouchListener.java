/*
 * Closes the more-options popup on any touch while it is showing, nulling the reference and
 * resetting likeIcon; with no popup showing, it does nothing.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.MotionEvent;
import android.view.View;

import com.ralvevel.newfind.R;

class PopupTouchListener implements View.OnTouchListener {

    final LabelDetailsActivity activity;

    PopupTouchListener(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
            activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
        }
        // Always returns false so the touch still reaches the view's own handling.
        return false;
    }
}
