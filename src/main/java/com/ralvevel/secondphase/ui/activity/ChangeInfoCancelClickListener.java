/*
 * Dismisses the popup it was constructed with whenever the attached view is clicked; the click
 * leaves the form fields and the activity's state untouched.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class ChangeInfoCancelClickListener implements View.OnClickListener {

    final ChangeInfoActivity activity;

    private final PopupWindow popupWindow;

    ChangeInfoCancelClickListener(ChangeInfoActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
