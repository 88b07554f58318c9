/*
 * Exit button of the forced update dialog that is shown for undotted versions: it dismisses
 * dialog3, then finishes the about screen.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

class ForceExitClickListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    ForceExitClickListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.dialog3.dismiss();
        this.owner.activity.finish();
    }
}
