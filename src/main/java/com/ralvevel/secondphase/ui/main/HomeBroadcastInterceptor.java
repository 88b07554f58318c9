/*
 * Receiver that consumes the broadcast it gets and makes HomeActivity redraw its UI.
 */
package com.ralvevel.secondphase.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeBroadcastInterceptor extends BroadcastReceiver {
    final HomeActivity activity;

    HomeBroadcastInterceptor(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Aborting stops an ordered broadcast from reaching lower-priority receivers; the refresh
        // runs after that.
        abortBroadcast();
        this.activity.refreshUI();
    }
}
