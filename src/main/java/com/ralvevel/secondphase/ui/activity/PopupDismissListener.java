/*
 * Dismiss listener for a ChangeInfoActivity popup that sets the activity window's alpha back to
 * 1.0 through its layout params.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

    PopupDismissListener(ChangeInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Restore the full window opacity once the popup closes
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0F;
        // The edited params only take effect once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    final ChangeInfoActivity activity;
}
