/*
 * Sets PersonalOtherActivity's window alpha back to 1.0, fully opaque, when a popup closes.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalOtherPopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonalOtherActivity activity;

    PersonalOtherPopupDismissListener(PersonalOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The edited attributes apply only after being passed back through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);

    }
}
