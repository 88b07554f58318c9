/*
 * Restores the activity window to full opacity after the popup closes.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DataModifyPopupDismissListener implements PopupWindow.OnDismissListener {

    final DataModifyActivity activity;

    DataModifyPopupDismissListener(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 1 is fully opaque, and the change takes effect only when setAttributes passes the
        // params back to the window.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
