/*
 * Click handler for the welcome screen's two buttons. Each one marks the welcome flow as seen by
 * storing isFirstVersion3 as false, then opens either the login or the register screen through
 * ActivityNavigator.startActivityAndClearStack.
 */
package com.ralvevel.secondphase.ui.main;

import android.view.View;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;
import com.ralvevel.secondphase.ui.loginandregister.RegisterActivity;

import com.ralvevel.secondphase.R;
class WelcomeClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // login button
            case R.id.welcome_first_button:
                // Both buttons store the same flag before navigating; only the target activity
                // differs between the two cases.
                PrefsUtils.putFirstFlag(activity.context, "isFirstVersion3", false);
                ActivityNavigator.startActivityAndClearStack(activity.context, LoginActivity.class);
                break;
            // register button
            case R.id.welcome_second_button:
                PrefsUtils.putFirstFlag(activity.context, "isFirstVersion3", false);
                ActivityNavigator.startActivityAndClearStack(activity.context, RegisterActivity.class);
                break;
            // Clicks on any other view id do nothing.
            default:
                break;
        }
    }
}
