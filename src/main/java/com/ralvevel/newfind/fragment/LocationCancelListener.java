/*
 * Negative-button handler for an AlertDialog shown by NearFragment; a click only dismisses that
 * dialog and opens no settings.
 */
package com.ralvevel.newfind.fragment;

import android.view.View;

import com.ralvevel.newfind.plugin.AlertDialog;

class LocationCancelListener implements View.OnClickListener{
    
    final NearFragment fragment;
    private final AlertDialog dialog;
    
    LocationCancelListener(NearFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
