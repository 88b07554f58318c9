/*
 * Loads the current user's blacklist in the background and shows it in the activity's list view.
 * doInBackground appends parsed entries to activity.blacklist and returns a status code.
 * onPostExecute passes that code to onBlacklistLoaded on the UI thread. Code 1 shows the list with
 * a new BlacklistAdapter, 3 hides it, and 2 leaves it as it is. The raw Object-typed overrides
 * only cast and delegate to the typed methods.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.ralvevel.newfind.model.BlacklistItem;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class BlacklistLoadTask extends AsyncTask
{

    final BlacklistActivity activity;
    private Context context;

    BlacklistLoadTask(BlacklistActivity blacklistactivity, Context context1)
    {
        activity = blacklistactivity;
        context = context1;
    }

    // Returns 1 when entries were loaded, 3 for an empty response, 2 otherwise
    protected Integer doInBackground(Void avoid[])
    {
        // Reads preferences file "SP" in mode 0 (private). The stored user_id is used only when
        // AppConfig.userId is empty.
        SharedPreferences sharedpreferences = activity.getSharedPreferences("SP", 0);
        if(AppConfig.userId.equals(""))
        {
            AppConfig.userId = sharedpreferences.getString("user_id", "");
        }
        // Asks for entries from offset 0 with a length of 10000, so a single request covers the
        // whole list up to that size.
        String s = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("BlacklistAction_getBlacklist.action?user_id=").append(AppConfig.userId).append("&start=").append(0).append("&lenth=").append(10000).toString();
        Log.i("123", (new StringBuilder("url---------")).append(s).toString());
        try
        {
            // The response is kept in activity.pendingText; the cookie comes from preferences,
            // copied into a new StringBuffer.
            activity.pendingText = HttpUtils.fetchResponse(s, new StringBuffer(sharedpreferences.getString("cookie", "")));
            Log.i("123", (new StringBuilder("result--------")).append(activity.pendingText).toString());
            if(activity.pendingText.equals("") || activity.pendingText == null)
                return Integer.valueOf(3);
            // Expects a JSON array of objects with string keys id, nickname and icon. A missing
            // key or a non-array body throws, is caught below and yields 2. Entries parsed before
            // the failure stay in activity.blacklist.
            JSONArray jsonarray = new JSONArray(activity.pendingText);
            Log.i("123", (new StringBuilder("jsonArray-----------")).append(jsonarray).toString());
            for(int i = 0; i < jsonarray.length(); i++)
            {
                BlacklistItem blacklistuser = new BlacklistItem();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                blacklistuser.setId(jsonobject.getString("id"));
                blacklistuser.setNickname(jsonobject.getString("nickname"));
                blacklistuser.setIcon(jsonobject.getString("icon"));
                activity.blacklist.add(blacklistuser);
            }

            // New entries are appended to whatever activity.blacklist already held; a non-empty
            // list returns 1, and an empty array falls through to 2.
            if(activity.blacklist.size() != 0)
                return Integer.valueOf(1);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return Integer.valueOf(2);
    }

    protected void onBlacklistLoaded(Integer integer)
    {
        super.onPostExecute(integer);
        Log.i("123", (new StringBuilder("onPostExecute----result---------")).append(integer).toString());
        if(integer.equals(Integer.valueOf(1)))
        {
            activity.listView.setVisibility(View.VISIBLE);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            activity.listView.setBackgroundColor(-1);
            // The activity is passed both as BlacklistActivity and as the Context used for
            // inflating rows.
            activity.listView.setAdapter(new BlacklistAdapter(activity, activity.blacklist, activity, activity.cookie));
        } else
        if(integer.equals(Integer.valueOf(3)))
            activity.listView.setVisibility(View.GONE);
        Log.i("123", (new StringBuilder("listBlacks-------")).append(String.valueOf(activity.blacklist)).toString());
    }

    protected void onBlacklistProgress(Integer ainteger[])
    {
    }

    /**
     * AsyncTask calls this raw override; it casts the parameters and delegates to the typed method
     * above.
     */
    protected Object doInBackground(Object aobj[])
    {
        return doInBackground((Void[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onBlacklistLoaded((Integer)obj);
    }

    protected void onPreExecute()
    {
    }

    protected void onProgressUpdate(Object aobj[])
    {
        onBlacklistProgress((Integer[])aobj);
    }
}
