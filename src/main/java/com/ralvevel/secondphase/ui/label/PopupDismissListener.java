/*
 * Whenever the popup closes, restores the activity window's alpha to 1.0f so the screen is drawn
 * fully opaque again.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final LabelDetailsActivity activity;

    PopupDismissListener(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onDismiss() {
        // The changed params must be written back with setAttributes for the new alpha to take
        // effect.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
