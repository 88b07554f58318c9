/*
 * Dismisses the given dialog and opens the system location source settings screen. It is started
 * for a result with request code 1, which the fragment gets back in onActivityResult.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ralvevel.newfind.plugin.AlertDialog;

class LocationSettingsClickListener implements View.OnClickListener{
    
    final NearFragment fragment;
    private final AlertDialog dialog;
    
    LocationSettingsClickListener(NearFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivityForResult(i, 1);
    }
}
