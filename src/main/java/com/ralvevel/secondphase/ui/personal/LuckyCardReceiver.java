/*
 * Draws a flower prize when a "LuckyCard" broadcast arrives, using the cumulative thresholds that
 * GiftProbabilityCallback stored on the activity. An integer from 0 to 99 is checked from the top
 * down. Above pendingB gives one flower, above pendingA gives two, and anything else gives three.
 */
package com.ralvevel.secondphase.ui.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class LuckyCardReceiver extends BroadcastReceiver {
    final GiftActivity activity;

    LuckyCardReceiver(GiftActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("LuckyCard")) {
            int random = (int) (Math.random() * 100);
            // With thresholds 10 and 40, a draw of 25 gives two flowers and a draw of 5 gives
            // three; pendingC is never read here.
            if (random > activity.pendingB) {
                Toast.makeText(activity.getApplicationContext(), "恭喜！获得了1朵鲜花",
                        Toast.LENGTH_SHORT).show();
            } else if (random > activity.pendingA) {
                Toast.makeText(activity.getApplicationContext(), "恭喜！获得了2朵鲜花",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "恭喜！获得了3朵鲜花",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
