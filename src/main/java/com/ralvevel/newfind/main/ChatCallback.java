/*
 * Receives the outcome of an EMCallBack message send and passes it to the UI thread through
 * runOnUiThread. There, a success or failure Runnable shows a toast and closes the activity.
 */
package com.ralvevel.newfind.main;

import android.util.Log;

import com.easemob.EMCallBack;

class ChatCallback implements EMCallBack {

    final RenlingFinishActivity activity;

    ChatCallback(RenlingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.d("success", "ok");
        activity.runOnUiThread(new ChatSendSuccessRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        Log.d("success", "error");
        activity.runOnUiThread(new ChatSendFailedRunnable(this));
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int i, String s) {

    }
}
