/*
 * Confirm listener for the exchange dialog: it closes that dialog first, then shows a progress
 * dialog that is handed the activity's handler.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

import com.ralvevel.secondphase.util.DialogHelper;

class GiftDialogClickListener implements View.OnClickListener {
    final GiftActivity activity;

    GiftDialogClickListener(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exchangeDialog.dismiss();
        DialogHelper.showProgressDialog(activity.context, activity.handler);
    }
}
