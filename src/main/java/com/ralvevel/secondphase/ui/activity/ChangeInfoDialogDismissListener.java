/*
 * Restores the activity window to full opacity when the popup it is attached to closes.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChangeInfoDialogDismissListener implements PopupWindow.OnDismissListener {

    final ChangeInfoActivity activity;

    ChangeInfoDialogDismissListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 1 means fully opaque, and editing the params object alone changes nothing on
        // screen until setAttributes hands it back to the window.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
