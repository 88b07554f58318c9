/*
 * Cancel button of the optional update dialog used when flg is 0: it dismisses dialog3 without
 * finishing the activity.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

class UpdateDismissOnlyListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateDismissOnlyListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.dialog3.dismiss();
    }
}
