/*
 * Decides where WelcomeNewActivity goes next. If the stored islogin flag is true, it copies the
 * saved profile and session fields from preferences into the static AppConfig and opens
 * HomeActivity; otherwise it opens LoginActivity. The activity stack is cleared in both cases.
 */
package com.ralvevel.secondphase.ui.main;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;

class WelcomeNewRedirectTask
        implements Runnable {
    final WelcomeNewActivity activity;

    WelcomeNewRedirectTask(WelcomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A missing islogin key counts as logged out, so the user goes to the login screen.
        if (PrefsUtils.getBoolean2(this.activity, "islogin", false)) {
            // Every field is copied before HomeActivity is started, so code reading AppConfig
            // there sees the restored values.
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
            // level is the only field with a fallback: a missing value becomes "1".
            AppConfig.level = PrefsUtils.getStringOrDefault(this.activity, "level", "1");
            AppConfig.longitude = PrefsUtils.getString2(this.activity, "longitude");
            AppConfig.latitude = PrefsUtils.getString2(this.activity, "latitude");
            ActivityNavigator.startActivityAndClearStack(this.activity, HomeActivity.class);
            // The early return keeps the login screen from also being started.
            return;
        }

        ActivityNavigator.startActivityAndClearStack(this.activity, LoginActivity.class);
    }
}
