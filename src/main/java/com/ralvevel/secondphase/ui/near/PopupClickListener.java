/*
 * Receives the taps that FlowerPopupWindow forwards from its message view.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

public interface PopupClickListener {
    void onClick(View v);
}
