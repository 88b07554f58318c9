/*
 * Handler for the update button. It opens a fixed web page with ACTION_VIEW through the task's
 * fragment, then dismisses the dialog. The task is used only to reach that fragment for
 * startActivity.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvevel.newfind.plugin.AlertDialog;

class VersionUpdateListener implements View.OnClickListener{
    
    final VersionCheckTask task;
    private final AlertDialog dialog;
    
    VersionUpdateListener(VersionCheckTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://homepage.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        task.fragment.startActivity(intent);
        dialog.dismiss();
    }
}
