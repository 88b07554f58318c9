/*
 * Callback for keyboard show and hide, reusing dialog button constants as the state value.
 */
package com.ralvevel.secondphase.views;

/**
 * Told by a KeyboardLayout that the soft keyboard showed (DialogInterface.BUTTON_POSITIVE) or
 * hid (DialogInterface.BUTTON_NEGATIVE).
 */
public interface DialogButtonCallback {
    void onButtonClick(int state);
}
