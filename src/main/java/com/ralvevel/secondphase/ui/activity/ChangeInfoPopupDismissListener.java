package com.ralvevel.secondphase.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Dismiss hook that undoes the window dimming once this popup goes away, so the screen behind is
 * no longer greyed out.
 */
class ChangeInfoPopupDismissListener implements PopupWindow.OnDismissListener {

    final ChangeInfoActivity activity;

    ChangeInfoPopupDismissListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // setAttributes must follow the alpha change, or the window keeps its earlier
        // transparency.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
