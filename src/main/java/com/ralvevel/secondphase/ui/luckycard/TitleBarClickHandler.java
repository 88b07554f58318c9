/*
 * Sends the remaining counts to the server when the title bar reports the "left" position, and
 * ignores all others.
 */
package com.ralvevel.secondphase.ui.luckycard;

import com.ralvevel.secondphase.listener.StringListener;

class TitleBarClickHandler implements StringListener {
    final LuckyCardActivity activity;

    TitleBarClickHandler(LuckyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String where) {
        if (where.equals("left")) {
            activity.requestUpdateProp();
        }
    }
}
