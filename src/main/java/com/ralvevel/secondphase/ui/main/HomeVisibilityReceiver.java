/*
 * Shows HomeActivity's second guide icon when a broadcast with the action "visibility" arrives.
 */
package com.ralvevel.secondphase.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class HomeVisibilityReceiver extends BroadcastReceiver {
    /**
     * Nothing in this class assigns this field, so it has to be set before the receiver gets a
     * broadcast.
     */
    HomeActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("visibility")) {
            this.activity.guideIconSecond.setVisibility(View.VISIBLE);
        }
    }
}
