/*
 * Routes WelcomeActivity onward. With the stored islogin flag set, it restores the saved profile
 * and session into AppConfig and opens HomeActivity; otherwise it opens LoginActivity, clearing
 * the stack in both cases. The logic matches WelcomeNewRedirectTask, with an if/else in place of
 * an early return.
 */
package com.ralvevel.secondphase.ui.main;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;

class WelcomeRedirectTask implements Runnable {
    final WelcomeActivity activity;

    WelcomeRedirectTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the key has never been stored, the default false sends the user to the login
        // screen.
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
            // Only level has a default: "1" when nothing is stored.
            AppConfig.level = PrefsUtils.getStringOrDefault(this.activity, "level", "1");
            AppConfig.longitude = PrefsUtils.getString2(this.activity, "longitude");
            AppConfig.latitude = PrefsUtils.getString2(this.activity, "latitude");
            // HomeActivity starts only after every AppConfig field above has been assigned.
            ActivityNavigator.startActivityAndClearStack(this.activity, HomeActivity.class);
        } else {
            ActivityNavigator.startActivityAndClearStack(this.activity, LoginActivity.class);
        }
    }
}
