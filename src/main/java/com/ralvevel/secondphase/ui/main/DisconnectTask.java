/*
 * Handles a chat-server disconnect on the UI thread, where HomeConnectionListener.onDisconnected
 * posts it with the SDK's error code. The code picks one of three outcomes: a toast only, a full
 * local sign-out back to the login screen, or a re-login attempt when the device has a network.
 */
package com.ralvevel.secondphase.ui.main;

import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.easemob.util.NetUtils;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;

class DisconnectTask implements Runnable {
    final HomeConnectionListener connectionListener;
    private final int errorCode;

    DisconnectTask(HomeConnectionListener connectionListener, int errorCode) {
        this.connectionListener = connectionListener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // For -1023 only the removed-account toast is shown, and the local session state is left
        // as it is.
        if (this.errorCode == -1023) {
            Toast.makeText(this.connectionListener.activity.context, "帐号已经被移除", Toast.LENGTH_SHORT).show();
        } else if (this.errorCode == -1014) {
            Toast.makeText(this.connectionListener.activity.context, "帐号在其他设备登陆", Toast.LENGTH_SHORT).show();
            // Local state is wiped before the chat logout and the navigation, so the login screen
            // starts with no stored user; isFirstVersion3 is written after clear2, so false is the
            // value that stays stored.
            AppConfig.clear();
            PrefsUtils.clear2(this.connectionListener.activity.context);
            PrefsUtils.putBoolean(this.connectionListener.activity.context, "isFirstVersion3", false);
            JPushInterface.stopPush(this.connectionListener.activity.context);
            EMChatManager.getInstance().logout();
            ActivityNavigator.logoutToLogin(this.connectionListener.activity.context);
        } else if (NetUtils.hasNetwork(this.connectionListener.activity.context)) {
            this.connectionListener.activity.relogin(AppConfig.userId);
        }
    }
}
