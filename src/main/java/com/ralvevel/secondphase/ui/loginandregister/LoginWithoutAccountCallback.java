/*
 * Forwards a non-null login response to handleLoginResponse with a null user name and password; a
 * null response is dropped with no feedback.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.secondphase.callback.Callback;

// 登录请求回调（不带账号和密码）
class LoginWithoutAccountCallback implements Callback {
    final LoginActivity activity;
    
    LoginWithoutAccountCallback(LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(String response) {
        if (response != null) {
            activity.handleLoginResponse(response, null, null);
        }
    }
}
