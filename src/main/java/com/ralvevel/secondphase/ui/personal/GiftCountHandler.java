/*
 * For message 1, charges one card synthesis on the gift screen: the fragment count drops by the
 * static unit price, the luck count rises by one, and both are written to their text views.
 */
package com.ralvevel.secondphase.ui.personal;

import android.os.Handler;
import android.os.Message;

class GiftCountHandler extends Handler {
    final GiftActivity activity;

    GiftCountHandler(GiftActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // With fragmentNum 10 and unitPrice 3 the display becomes 7.
            activity.fragmentNum -= GiftActivity.unitPrice;
            activity.fragmentCountView.setText(activity.fragmentNum + "");
            activity.luckNum++;
            activity.luckCountView.setText(activity.luckNum + "");
        }
    }
}
