/*
 * Finishes the gift screen when the listener receives exactly the string "left"; any other
 * selected string is ignored.
 */
package com.ralvevel.secondphase.ui.personal;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class GiftLeftCallback implements StringListener {
    final GiftActivity activity;

    GiftLeftCallback(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String string) {
        if (string.equals("left")) {
            ActivityNavigator.finishCurrent(activity.context);
        }
    }
}
