/*
 * Dialog action handler for the message reminder screen: only "left" is acted on, closing the
 * screen through ActivityNavigator, and any other value is ignored.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class MessageRemindDialogCallback implements StringListener {
    final SettingMessageRemindActivity activity;

    MessageRemindDialogCallback(SettingMessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String action) {
        if(action.equals("left")) {
            ActivityNavigator.finishCurrent(this.activity.context);
        }

    }
}
