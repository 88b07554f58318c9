/*
 * Shows a short toast of a fixed login-failure prefix plus the given message, using the
 * application context of the activity held by the IM callback; a null message prints as "null".
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.widget.Toast;

// 登录错误显示
class ShowLoginErrorRunnable implements Runnable {
    final ImLoginCallback callback;
    private final String errorMessage;

    ShowLoginErrorRunnable(ImLoginCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.getApplicationContext(), "登陆失败:" + errorMessage, android.widget.Toast.LENGTH_SHORT).show();
    }
}
