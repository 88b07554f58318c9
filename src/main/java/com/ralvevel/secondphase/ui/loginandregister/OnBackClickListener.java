/*
 * On any click on the register screen, calls ActivityNavigator.logoutToLogin with the activity's
 * context.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;

class OnBackClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    
    OnBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        ActivityNavigator.logoutToLogin(activity.context);
    }
}
