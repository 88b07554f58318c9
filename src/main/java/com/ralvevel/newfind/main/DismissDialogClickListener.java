/*
 * A click handler that only dismisses the AlertDialog it was given at construction. It also keeps
 * a reference to its VersionCheckTask host.
 */
package com.ralvevel.newfind.main;

import android.view.View;

import com.ralvevel.newfind.plugin.AlertDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final VersionCheckTask host;

    private final AlertDialog dialog;

    /**
     * 点击后关闭对话框
     *
     * @param dialog 所属的对话框
     */
    DismissDialogClickListener(VersionCheckTask host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
