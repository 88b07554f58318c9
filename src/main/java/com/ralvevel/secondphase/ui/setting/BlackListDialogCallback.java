/*
 * Handles the blacklist screen's dialog action, and only "left" has an effect, closing the current
 * screen through ActivityNavigator.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class BlackListDialogCallback implements StringListener {
    final SettingBlackActivity activity;

    BlackListDialogCallback(SettingBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String action) {
        // equals is called on the argument, so a null action throws NullPointerException.
        if(action.equals("left")) {
            ActivityNavigator.finishCurrent(this.activity.context);
        } else if(action.equals("right")) {
            ;
        }

    }
}
