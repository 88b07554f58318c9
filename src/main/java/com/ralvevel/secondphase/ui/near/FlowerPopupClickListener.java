/*
 * Dismisses the popup, then forwards the tap to its PopupClickListener.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

class FlowerPopupClickListener implements View.OnClickListener {
    final FlowerPopupWindow popup;

    FlowerPopupClickListener(FlowerPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // Requires setClickListener to have been called beforehand.
        popup.clickListener.onClick(v);
    }
}
