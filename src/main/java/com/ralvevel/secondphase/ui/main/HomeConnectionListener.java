package com.ralvevel.secondphase.ui.main;

import android.widget.Toast;

import com.easemob.EMConnectionListener;

class HomeConnectionListener implements EMConnectionListener {
    final HomeActivity activity;

    HomeConnectionListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onConnected() {
        // The chat SDK calls this on its own thread, so the Toast is shown on the UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.context, "已连接到服务器", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDisconnected(int errorCode) {
        // The disconnect is handled on the UI thread, since DisconnectTask shows toasts and
        // changes screens.
        this.activity.runOnUiThread(new DisconnectTask(this, errorCode));
    }
}
