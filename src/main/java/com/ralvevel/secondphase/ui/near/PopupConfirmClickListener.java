/*
 * Closes the category popup, commits pendingCategory as AddressCreateActivity's category and shows
 * it in categoryText.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class PopupConfirmClickListener implements View.OnClickListener {
    final AddressCreateActivity activity;

    PopupConfirmClickListener(AddressCreateActivity addressCreateActivity) {
        this.activity = addressCreateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.categoryPopup.dismiss();
        activity.category = activity.pendingCategory;
        activity.categoryText.setText(activity.category);
    }
}
