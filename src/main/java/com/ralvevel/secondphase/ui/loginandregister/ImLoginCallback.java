package com.ralvevel.secondphase.ui.loginandregister;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;

// IM登录回调
class ImLoginCallback implements EMCallBack {
    final LoginActivity activity;
    
    ImLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgress(int progress, String status) {
    }
    
    @Override
    public void onError(int errorCode, String message) {
        // The dialog is dismissed on the callback thread, but the toast is posted to the UI
        // thread.
        activity.progressDialog.dismiss();
        activity.runOnUiThread(new ShowLoginErrorRunnable(this, message));
    }
    
    @Override
    public void onSuccess() {
        try {
            // Groups and conversations must load before going home; if loading fails, the dialog
            // is dismissed, an error is shown and navigation is skipped.
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception exception) {
            exception.printStackTrace();
            // A load failure is reported to the user like a login error.
            activity.progressDialog.dismiss();
            activity.runOnUiThread(new ShowLoginErrorRunnable(this, exception.getMessage()));
            return;
        }
        // A failed nickname update is only logged and does not block login.
        if (!EMChatManager.getInstance().updateCurrentUserNick(AppConfig.nickname)) {
            Log.e("LoginActivity", "update current user nick fail");
        }
        activity.progressDialog.dismiss();
        ActivityNavigator.goHome(activity.context);
    }
}
