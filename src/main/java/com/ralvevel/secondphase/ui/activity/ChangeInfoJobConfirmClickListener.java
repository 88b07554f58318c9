/*
 * Confirms the choice in the job popup by closing the popup and then copying the pending stateTemp
 * value into professionText.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class ChangeInfoJobConfirmClickListener implements View.OnClickListener {

    final ChangeInfoActivity activity;

    private final PopupWindow popupWindow;

    ChangeInfoJobConfirmClickListener(ChangeInfoActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {

        popupWindow.dismiss();
        // Null and empty stateTemp are treated alike and shown as the placeholder 无, so this click
        // never leaves the field blank; the profession item listener sets stateTemp to 无 when that
        // entry is tapped.
        if (activity.stateTemp != null && !"".equals(activity.stateTemp)) {
            activity.professionText.setText(activity.stateTemp);
        } else {
            activity.professionText.setText("无");
        }
    }

}
