/*
 * Chat-SDK login callback for HomeActivity. On success it loads all groups and conversations and
 * then pushes the cached nickname to the chat server. Failures are handed to UI-thread tasks or to
 * the log rather than thrown, and progress reports are ignored.
 */
package com.ralvevel.secondphase.ui.main;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.ralvevel.newfind.utils.AppConfig;

class HomeLoginCallback implements EMCallBack {
    final HomeActivity activity;

    HomeLoginCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onError(int code, String message) {
        // SDK callbacks can arrive off the UI thread, so the error task is posted through
        // runOnUiThread.
        this.activity.runOnUiThread(new ConnectErrorTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        try {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new GroupLoadFailTask(this));
            // Returning here skips the nickname update when the local groups or conversations
            // could not be loaded.
            return;
        }
        // A false result is only logged; nothing else reacts to the failed nickname update.
        if (!EMChatManager.getInstance().updateCurrentUserNick(AppConfig.nickname)) {
            Log.e("LoginActivity", "update current user nick fail");
        }
    }
}
