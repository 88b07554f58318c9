/*
 * Handles PhotoDetailsActivity's two choices: "left" closes the screen and "right" opens morePopup
 * at moreAnchor.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class PhotoDetailsChoiceListener implements StringListener {
    final PhotoDetailsActivity activity;

    PhotoDetailsChoiceListener(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String choice) {
        // Other choice values are ignored.
        if (choice.equals("left")) {
            ActivityNavigator.finishCurrent(activity.context);
        } else if (choice.equals("right")) {
            activity.morePopup.show(activity.moreAnchor);
        }
    }
}
