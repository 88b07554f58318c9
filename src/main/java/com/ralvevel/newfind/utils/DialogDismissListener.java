/*
 * Click listener that dismisses the dialog passed to its constructor whenever the attached view is
 * clicked.
 */
package com.ralvevel.newfind.utils;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
