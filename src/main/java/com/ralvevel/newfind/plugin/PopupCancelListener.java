/*
 * Cancel-button handler for SelectPicPopupWindow that always dismisses the popup. If the shared
 * AppConfig.needShowBack flag is set, it first clears the flag and sends a "ShowBack" broadcast
 * from the activity.
 */
package com.ralvevel.newfind.plugin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;

class PopupCancelListener implements View.OnClickListener {
    PopupCancelListener(SelectPicPopupWindow selectPicPopupWindow,
            Activity activity) {
        this.window = selectPicPopupWindow;
        this.activity = activity;
    }

    public void onClick(View view) {
        if (AppConfig.needShowBack) {
            // The flag is cleared before broadcasting, so only the first cancel after the flag is
            // set sends the broadcast.
            AppConfig.needShowBack = false;
            Intent intent = new Intent();
            intent.setAction("ShowBack");
            this.activity.sendBroadcast(intent);
            window.dismiss();
        } else {
            window.dismiss();
        }
    }

    private final Activity activity;
    final SelectPicPopupWindow window;
}
