/*
 * Background task that sends one request to url with params (MessageItemClickListener passes
 * fragment.cookie). It reduces the JSON reply to 1 when return_code is "1" and to -1 otherwise.
 * doInBackground delegates to markRead, and onPostExecute hands the flag to onReadResult on the
 * main thread.
 */
package com.ralvevel.newfind.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import com.ralvevel.newfind.utils.HttpUtils;

class MarkReadTask extends AsyncTask<Void, Void, Integer>{
    
    final KenengFragment fragment;
    private Context context;
    private String url;
    private StringBuffer params;
    
    public  MarkReadTask(KenengFragment fragment, Context context, String url,
            StringBuffer params) {
        this.fragment = fragment;
        this.context = context;
        this.url = url;
        this.params = params;
    }

    @Override
    protected Integer doInBackground(Void... arg0) {
        return markRead();
    }

    protected Integer markRead() {
        try {
            Log.i("123", "yiDuUrl--------"+url);
            String result = HttpUtils.fetchResponse(url, params);
            Log.i("123", "KeNengresult--------"+result);
            JSONObject jsonObject = new JSONObject(result);
            // get returns an Object, so only a string "1" counts as success; a numeric 1 in the
            // JSON compares unequal to the string and yields -1.
            if (jsonObject.get("return_code").equals("1")) {
                return 1;
            } else
                return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Integer successFlag) {
        onReadResult(successFlag);
    }

    protected void onReadResult(Integer successFlag) {
        super.onPostExecute(successFlag);
        if (successFlag.equals("1")) {
            
        }else {
            
        }
    }

}
