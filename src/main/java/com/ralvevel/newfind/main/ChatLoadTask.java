/*
 * Fetches the feedback conversation from activity.requestUrl with the activity's cookie buffer. In
 * the background it appends one ChatInfo per JSON entry to activity.opinionList. On the UI thread
 * it gives that list to the adapter, scrolls to the last row and clears the input field.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralvevel.newfind.bean.ChatInfo;
import com.ralvevel.newfind.utils.HttpUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ChatLoadTask extends AsyncTask
{

    final YiJianActivity activity;
    private Context context;

    public ChatLoadTask(YiJianActivity yijianactivity, Context context1)
    {
        activity = yijianactivity;
        context = context1;
    }

    /**
     * Returns activity.opinionList even when the fetch or parse fails, so entries added before a
     * failure, and any earlier contents, are still shown.
     */
    protected List<ChatInfo> loadChatInfos(Void avoid[])
    {
        try
        {
            activity.opinionSummary = HttpUtils.fetchResponse(activity.requestUrl, activity.cookieBuffer);
            Log.i("123", (new StringBuilder("resultYiJian--------")).append(activity.opinionSummary).toString());
            JSONArray jsonarray = new JSONArray(activity.opinionSummary);
            Log.i("123", (new StringBuilder("jsonArray--------")).append(jsonarray).toString());
            for(int i = 0; i < jsonarray.length(); i++)
            {
                ChatInfo chatinfo = new ChatInfo();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Each entry needs content, an integer flg stored as fromOrTo, and in_time kept as
                // an unparsed string; a missing key ends parsing at that entry.
                chatinfo.content = jsonobject.getString("content");
                chatinfo.fromOrTo = jsonobject.getInt("flg");
                chatinfo.time = jsonobject.getString("in_time");
                activity.opinionList.add(chatinfo);
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return activity.opinionList;
    }

    protected void onChatInfosLoaded(List<ChatInfo> list)
    {
        super.onPostExecute(list);
        activity.opinionAdapter.setData(list);
        activity.opinionAdapter.notifyDataSetChanged();
        // Selects the last row, e.g. index 2 for a 3-item list, so the newest message is visible.
        activity.opinionListView.setSelection(list.size() - 1);
        activity.inputEditText.setText("");
    }

    protected Object doInBackground(Object aobj[])
    {
        return loadChatInfos((Void[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onChatInfosLoaded((List<ChatInfo>)obj);
    }
}
