/*
 * Closes AddressCreateActivity's category popup without applying pendingCategory, so the committed
 * category is unchanged.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final AddressCreateActivity activity;

    PopupCancelClickListener(AddressCreateActivity addressCreateActivity) {
        this.activity = addressCreateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.categoryPopup.dismiss();
    }
}
