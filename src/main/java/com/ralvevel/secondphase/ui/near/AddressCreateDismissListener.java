/*
 * Restores full opacity to AddressCreateActivity's window when its popup closes.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AddressCreateDismissListener implements PopupWindow.OnDismissListener {
    final AddressCreateActivity activity;

    AddressCreateDismissListener(AddressCreateActivity addressCreateActivity) {
        this.activity = addressCreateActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        // Writing the params back with setAttributes is what applies the new alpha.
        activity.getWindow().setAttributes(params);
    }
}
