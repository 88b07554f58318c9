/*
 * Runs one POST through HttpUtils.fetchResponse off the main thread and reports to a
 * MessageListener. doInBackground keeps the raw body in a field and returns 1 when its JSON
 * return_code is "1", otherwise 2; onPostExecute then calls onResult or onFailure.
 */
package com.ralvevel.newfind.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

public class PostRequestTask extends AsyncTask<Void, Void, Integer> {
    private String url;
    private StringBuffer cookies;
    private MessageListener callback;
    private String result;
    private Context context;

    public PostRequestTask(Context context, StringBuffer cookies, String url, MessageListener callback) {
        this.callback = callback;
        this.url = url;
        this.context = context;
        this.cookies = cookies;
    }

    protected Integer doInBackground(Void... params) {
        Integer value = 2;
        try {
            result = HttpUtils.fetchResponse(url, cookies);
            System.out.println(result + "======<");
            // A body of exactly "0" fails without parsing; an empty body from a non-200 reply
            // fails in the JSON parse.
            if (result.equals("0")) {
                value = 2;
                return value;
            } else {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("return_code").equals("1")) {
                    Log.i("123", "----------" + jsonObject.getString("return_code").equals("1"));
                    value = 1;
                } else {
                    value = 2;
                }
            }
        } catch (Exception e) {
            // Network, parse and missing-key errors all land here and report failure.
            e.printStackTrace();
            value = 2;
        }
        return value;
    }

    /**
     * Runs on the main thread; onResult receives the raw response body kept in the field, not the
     * status code.
     */
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        Log.i("123", "result---------" + result);
        if (result == 1) {
            callback.onResult(this.result);
        } else {
            callback.onFailure();
        }
    }
}
