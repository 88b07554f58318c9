/*
 * Maps a swipe direction string to navigation: "left" closes the details screen, while "right" and
 * any other value do nothing; s must be non-null.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.secondphase.listener.StringListener;

class SwipeBackListener implements StringListener {

    final LabelDetailsActivity activity;

    SwipeBackListener(LabelDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelect(String s) {
        if (s.equals("left"))
            activity.finish();
        else if (s.equals("right")) ;
    }

}
