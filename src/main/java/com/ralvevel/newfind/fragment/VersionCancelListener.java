/*
 * Negative-button handler for the update dialog built by VersionCheckTask; a click only dismisses
 * that dialog and opens nothing.
 */
package com.ralvevel.newfind.fragment;

import android.view.View;

import com.ralvevel.newfind.plugin.AlertDialog;

class VersionCancelListener implements View.OnClickListener{
    
    final VersionCheckTask task;
    private final AlertDialog dialog;
    
    VersionCancelListener(VersionCheckTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
