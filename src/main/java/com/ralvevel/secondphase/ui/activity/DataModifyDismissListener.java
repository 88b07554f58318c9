/*
 * Brings the activity window back to full opacity when the popup it listens to closes.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DataModifyDismissListener implements PopupWindow.OnDismissListener {

    final DataModifyActivity activity;

    DataModifyDismissListener(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Changing alpha on the params object has no effect until setAttributes pushes it back to
        // the window; 1 is fully opaque.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
