/*
 * Cancel button of the optional update dialog for dotted versions: it only dismisses dialog3 and
 * leaves the about screen open.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

class UpdateDismissClickListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateDismissClickListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.dialog3.dismiss();
    }
}
