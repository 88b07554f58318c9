/*
 * Confirms logout. It closes the dialog, clears the in-memory AppConfig and the stored
 * preferences, stops JPush and logs out of EMChat, then returns to the login screen.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;

class LogoutClickListener implements View.OnClickListener {
    final SettingHomeActivity activity;

    LogoutClickListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutDialog.dismiss();
        AppConfig.clear();
        PrefsUtils.clear2(this.activity.context);
        // Written after clear2, so this value is set after the wipe rather than before it.
        PrefsUtils.putBoolean(this.activity.context, "isFirst", false);
        JPushInterface.stopPush(this.activity.context);
        EMChatManager.getInstance().logout();
        Toast.makeText(this.activity.context, "已退出", Toast.LENGTH_SHORT).show();
        ActivityNavigator.logoutToLogin(this.activity.context);
    }
}
