/*
 * Click handler for the last welcome fragment's login button, which stores isFirstVersion4 as
 * false and opens the login screen with the stack cleared.
 */
package com.ralvevel.secondphase.ui.main;

import android.view.View;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;

import com.ralvevel.secondphase.R;
class WelcomeForthClickListener implements View.OnClickListener {
    final WelcomeForthFragment fragment;

    WelcomeForthClickListener(WelcomeForthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // login button
            case R.id.welcome_first_button:
                // getActivity() returns null once the fragment is detached, so this relies on
                // clicks arriving only while it is attached; the key here is isFirstVersion4, not
                // the isFirstVersion3 used by WelcomeClickListener.
                PrefsUtils.putFirstFlag(this.fragment.getActivity(), "isFirstVersion4", false);
                ActivityNavigator.startActivityAndClearStack(this.fragment.getActivity(), LoginActivity.class);
                break;
            default:
                break;
        }
    }
}
