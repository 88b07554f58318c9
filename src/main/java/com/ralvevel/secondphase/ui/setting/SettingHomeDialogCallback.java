/*
 * Handles the settings home screen's dialog action: "left" closes the current screen through
 * ActivityNavigator, and every other action string is ignored.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class SettingHomeDialogCallback implements StringListener {
    final SettingHomeActivity activity;

    SettingHomeDialogCallback(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String action) {
        if(action.equals("left")) {
            ActivityNavigator.finishCurrent(this.activity.context);
        }

    }
}
