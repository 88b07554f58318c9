/*
 * Sends one request to the given url with the activity's cookieBuffer and writes the response body
 * into activity.result. On failure the stack trace is printed and result keeps its previous value.
 */
package com.ralvevel.newfind.main;

import android.util.Log;

import com.ralvevel.newfind.utils.HttpUtils;

class HttpRequestRunnable implements Runnable {

    final RenlingFinishActivity activity;

    private final String url;

    HttpRequestRunnable(RenlingFinishActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {

        try {

            // 返回结果写入result字符串
            activity.result = HttpUtils.fetchResponse(url, activity.cookieBuffer);

            Log.d("result", activity.result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
