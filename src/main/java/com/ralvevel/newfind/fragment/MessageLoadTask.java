/*
 * Fetches the message list from fragment.messageUrl off the main thread and reports it to a
 * MessageListener. doInBackground stores the raw reply in fragment.baseUrl and reduces it to flag
 * 1 or 2. onPostExecute then passes that same field to callback.onResult on 1, or shows a toast
 * and calls callback.onFailure on 2. Because the reply travels through fragment.baseUrl rather
 * than the task's return value, the callback gets whatever that field holds when onPostExecute
 * runs.
 */
package com.ralvevel.newfind.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.newfind.utils.MessageListener;
import com.ralvevel.secondphase.util.DebugLog;

class MessageLoadTask extends AsyncTask<Void, Void, Integer>{
    
    final KenengFragment fragment;
    private Context context;
    private MessageListener callback;
    
    MessageLoadTask(KenengFragment fragment, Context context, MessageListener callback) {
        this.fragment = fragment;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    protected Integer loadMessages(Void... params) {
        // Starting at 2 means that any exception caught below leaves the result as failure.
        int successFlag = 2;
        try {
            Log.d("message", fragment.messageUrl);
            fragment.baseUrl = HttpUtils.fetchResponse(fragment.messageUrl, fragment.cookie);
            Log.d("message->result", fragment.baseUrl);
            // A body of exactly "0" counts as failure without being parsed as JSON; any other body
            // must be JSON with return_code "1" to count as success.
            if (fragment.baseUrl.equals("0")) {
                successFlag = 2;
            } else {
                JSONObject jsonObject = new JSONObject(fragment.baseUrl);
                String return_code = jsonObject.getString("return_code");
                if (return_code.equals("1")) {
                    successFlag = 1;
                } else {
                    successFlag = 2;
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return successFlag;
    }

    @SuppressLint("NewApi")
    protected void showMessageResult(Integer successFlag) {
        Log.i("123", "integer私信--------" + successFlag);
        // loadMessages only ever returns 1 or 2, so exactly one of these branches runs.
        if (successFlag.equals(1)) {
            callback.onResult(fragment.baseUrl);
            DebugLog.log("JSON==>", fragment.baseUrl);
        } else if (successFlag.equals(2)) {
            Toast.makeText(fragment.getActivity(), "私信加载失败...", Toast.LENGTH_SHORT).show();
            callback.onFailure();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(Integer successFlag) {
        showMessageResult(successFlag);
    }
}
