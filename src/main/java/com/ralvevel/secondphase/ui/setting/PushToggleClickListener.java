/*
 * Flips GlobalState.showHeader as the push setting, refreshes the push switch, then saves the
 * value under the "push" preference key. The flip comes first so that both later calls see the new
 * value.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.GlobalState;

class PushToggleClickListener implements View.OnClickListener {
    final SettingMessageRemindActivity activity;

    PushToggleClickListener(SettingMessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalState.showHeader = !GlobalState.showHeader;
        this.activity.refreshPushSwitch();
        PrefsUtils.putBoolean(this.activity.context, "push", GlobalState.showHeader);
    }
}
