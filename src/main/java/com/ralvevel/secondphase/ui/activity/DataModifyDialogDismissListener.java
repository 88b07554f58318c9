/*
 * Sets the activity window back to full opacity when its popup is dismissed.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DataModifyDialogDismissListener implements PopupWindow.OnDismissListener {

    final DataModifyActivity activity;

    DataModifyDialogDismissListener(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 1 is fully opaque, and the window only picks up the edited params through
        // setAttributes.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
