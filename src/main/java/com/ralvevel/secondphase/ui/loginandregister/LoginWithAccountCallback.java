/*
 * Passes a non-null login response to the activity's handleLoginResponse, along with the user name
 * and password the request used; a null response is ignored.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.secondphase.callback.Callback;

// 登录请求回调（带账号和密码）
class LoginWithAccountCallback implements Callback {
    final LoginActivity activity;
    private final String userName;
    private final String password;
    
    LoginWithAccountCallback(LoginActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }
    
    @Override
    public void onResult(String response) {
        if (response != null) {
            activity.handleLoginResponse(response, userName, password);
        }
    }
}
