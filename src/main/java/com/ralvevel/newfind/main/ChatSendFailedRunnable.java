/*
 * Runs on the UI thread after a failed send. It shows a failure toast, broadcasts the ShowBack
 * action and then finishes the activity, which it reaches through the callback's field.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.widget.Toast;

class ChatSendFailedRunnable implements Runnable {

    final ChatCallback callback;

    ChatSendFailedRunnable(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "消息发送失败", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setAction("ShowBack");
        callback.activity.sendBroadcast(intent);
        callback.activity.finish();
    }
}
