/*
 * Handles a selection string from the register screen: only "left" finishes the current activity,
 * and any other value is ignored.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class OnLeftActionListener implements StringListener {
    final RegisterActivity activity;
    
    OnLeftActionListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSelect(String str) {
        if (str.equals("left")) {
            ActivityNavigator.finishCurrent(activity.context);
        }
    }
}
