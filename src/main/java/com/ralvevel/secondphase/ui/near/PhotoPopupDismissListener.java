/*
 * Resets PhotoDetailsActivity's window alpha to fully opaque when a popup is dismissed.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoPopupDismissListener implements PopupWindow.OnDismissListener {
    final PhotoDetailsActivity activity;

    PhotoPopupDismissListener(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        // Writing the params back through setAttributes applies the change.
        activity.getWindow().setAttributes(params);
    }
}
