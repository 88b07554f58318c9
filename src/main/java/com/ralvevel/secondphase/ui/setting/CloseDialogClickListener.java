/*
 * Click handler that only dismisses the activity's logoutDialog and leaves the session untouched,
 * unlike LogoutClickListener.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final SettingHomeActivity activity;

    CloseDialogClickListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutDialog.dismiss();
    }
}
