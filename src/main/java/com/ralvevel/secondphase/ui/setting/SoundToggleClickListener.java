/*
 * Flips GlobalState.showFooter as the sound-notification setting and redraws its switch. It then
 * saves the value under the "music" preference key and applies it to EMChat's chat options, so
 * message sound follows the switch.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.GlobalState;

class SoundToggleClickListener implements View.OnClickListener {
    final SettingMessageRemindActivity activity;

    SoundToggleClickListener(SettingMessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalState.showFooter = !GlobalState.showFooter;
        this.activity.refreshNewMessageSwitch();
        PrefsUtils.putBoolean(this.activity.context, "music", GlobalState.showFooter);
        EMChatManager.getInstance().getChatOptions().setNoticeBySound(GlobalState.showFooter);
    }
}
