/*
 * Sends one blacklist-removal request to the given URL with the given cookie on a background
 * thread. It returns 1 when the JSON response's return_code is "1" and -1 otherwise.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class DeleteBlacklistTask extends AsyncTask
{

    final BlacklistActivity activity;
    private Context context;
    private String url;
    private StringBuffer cookie;

    public DeleteBlacklistTask(BlacklistActivity blacklistactivity, Context context1, String s, StringBuffer stringbuffer)
    {
        activity = blacklistactivity;
        context = context1;
        url = s;
        cookie = stringbuffer;
    }

    /**
     * A network error, unparsable JSON, a missing return_code key (JSONException) or any value
     * other than "1" all end in -1.
     */
    protected Integer deleteBlacklist(Void avoid[])
    {
        try
        {
            String s = HttpUtils.fetchResponse(url, cookie);
            Log.i("123", (new StringBuilder("result--------")).append(s).toString());
            if((new JSONObject(s)).getString("return_code").equals("1"))
                return Integer.valueOf(1);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return Integer.valueOf(-1);
    }

    protected Object doInBackground(Object aobj[])
    {
        return deleteBlacklist((Void[])aobj);
    }
}
