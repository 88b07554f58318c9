/*
 * Exit button of the required-update dialog: it dismisses the shared dialog3 first, then finishes
 * the about screen that owns it.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

class ExitAppDismissClickListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    ExitAppDismissClickListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.dialog3.dismiss();
        this.owner.activity.finish();
    }
}
