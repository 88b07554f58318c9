/*
 * Chooses the first real screen. If the stored "islogin" flag is true, it copies saved profile
 * fields and the cookie from preferences into AppConfig's static fields and opens HomeActivity.
 * Otherwise it opens LoginActivity. Both branches clear the activity stack, so back does not
 * return to the welcome screen.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;
import com.ralvevel.secondphase.ui.main.HomeActivity;

class LoginCheckRunnable implements Runnable {
    final WelcomeActivity activity;

    LoginCheckRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void run() {
        if (PrefsUtils.getBoolean2(this.activity, "islogin", false)) {
            AppConfig.birthday = PrefsUtils.getString2(this.activity, "birthday");
            AppConfig.nickname = PrefsUtils.getString2(this.activity, "nickname");
            AppConfig.gender = PrefsUtils.getString2(this.activity, "gender");
            AppConfig.signature = PrefsUtils.getString2(this.activity, "signature");
            AppConfig.userId = PrefsUtils.getString2(this.activity, "user_id");
            AppConfig.userIcon = PrefsUtils.getString2(this.activity, "user_icon");
            AppConfig.userBackImage = PrefsUtils.getString2(this.activity, "user_backimage");
            AppConfig.phone = PrefsUtils.getString2(this.activity, "phone");
            AppConfig.password = PrefsUtils.getString2(this.activity, "password");
            AppConfig.cookie = PrefsUtils.getString2(this.activity, "cookie");
            // Only "level" has an explicit fallback, "1"; the other keys take whatever getString2
            // gives for a missing entry.
            AppConfig.level = PrefsUtils.getStringOrDefault(this.activity, "level", "1");
            // The AppConfig fields are filled before navigation, so they are set by the time the
            // home screen is launched.
            ActivityNavigator.startActivityAndClearStack(this.activity, HomeActivity.class);
            // Returning here keeps the logged-in path from also launching the login screen.
            return;
        }
        ActivityNavigator.startActivityAndClearStack(this.activity, LoginActivity.class);
    }
}
