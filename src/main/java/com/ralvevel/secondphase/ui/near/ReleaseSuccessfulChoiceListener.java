/*
 * On the "left" choice, closes four activities through ActivityNavigator.finishActivities using
 * ReleaseSuccessful's context. Other choices do nothing.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class ReleaseSuccessfulChoiceListener implements StringListener {
    final ReleaseSuccessful activity;

    ReleaseSuccessfulChoiceListener(ReleaseSuccessful activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String choice) {
        if (choice.equals("left")) {
            ActivityNavigator.finishActivities(activity.context, 4);
        }
    }
}
