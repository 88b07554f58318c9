/*
 * Title bar listener for AboutActivity: when the bar reports "left" it finishes the current
 * screen, and every other string is ignored.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class AboutTitleBarListener implements StringListener {
    final AboutActivity activity;
    AboutTitleBarListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelect(String string) {
        if (string.equals("left")){
            ActivityNavigator.finishCurrent(activity.context);
        }
    }
}
