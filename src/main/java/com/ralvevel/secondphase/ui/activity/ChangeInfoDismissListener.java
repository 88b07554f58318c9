/*
 * Returns the activity window to full opacity once the popup it listens to is dismissed.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChangeInfoDismissListener implements PopupWindow.OnDismissListener {

    final ChangeInfoActivity activity;

    ChangeInfoDismissListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // An alpha of 1.0 is fully opaque, and the change only shows once the edited params go
        // back through setAttributes.
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
