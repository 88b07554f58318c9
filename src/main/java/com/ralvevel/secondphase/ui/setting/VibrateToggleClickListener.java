/*
 * Flips GlobalState.showSidebar as the vibration setting and redraws its switch. It then stores
 * the value under the "vibrator" preference key and passes it to EMChat's setNoticedByVibrate, so
 * message vibration follows the switch.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.GlobalState;

class VibrateToggleClickListener implements View.OnClickListener {
    final SettingMessageRemindActivity activity;

    VibrateToggleClickListener(SettingMessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalState.showSidebar = !GlobalState.showSidebar;
        this.activity.refreshVibrateSwitch();
        PrefsUtils.putBoolean(this.activity.context, "vibrator", GlobalState.showSidebar);
        EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(GlobalState.showSidebar);
    }
}
