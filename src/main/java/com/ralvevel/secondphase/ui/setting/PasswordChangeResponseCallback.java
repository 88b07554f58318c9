/*
 * Handles the password update reply. On return_code "1" it stores the new password in AppConfig,
 * shows a success toast and logs out to the login screen.
 */
package com.ralvevel.secondphase.ui.setting;

import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeResponseCallback implements Callback {
    final ChangePasswordActivity activity;
    /**
     * Held from construction because only return_code is read from the reply, so the submitted
     * value must travel with the callback.
     */
    private final String newPassword;

    PasswordChangeResponseCallback(ChangePasswordActivity activity, String newPassword) {
        this.activity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public void onResult(String response) {
        try {
            if(response != null) {
                String returnCode = (new JSONObject(response)).getString("return_code");
                if(returnCode.equals("1")) {
                    // Updated before leaving, so the old-password check in
                    // ChangePasswordDialogCallback compares against the new value.
                    AppConfig.password = this.newPassword;
                    Toast.makeText(this.activity.context, "密码修改成功,请用新密码重新登录", Toast.LENGTH_SHORT).show();
                    ActivityNavigator.logoutToLogin(this.activity.context);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
