/*
 * Runs on the UI thread after a successful send, shows a success toast and finishes the callback's
 * activity.
 */
package com.ralvevel.newfind.main;

import android.widget.Toast;

class ChatSendSuccessRunnable implements Runnable {

    final ChatCallback callback;

    ChatSendSuccessRunnable(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "消息发送成功", Toast.LENGTH_SHORT)
                .show();
        callback.activity.finish();
    }
}
