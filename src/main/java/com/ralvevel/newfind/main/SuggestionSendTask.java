/*
 * Sends the typed feedback to the server in the background, keeping the request URL in
 * activity.titleText. doInBackground returns 1 when the JSON return_code is "1" and -1 otherwise.
 * On the UI thread, 1 appends a fixed reply with flag 0, refreshes and scrolls the list and clears
 * the input, while -1 shows a failure toast.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class SuggestionSendTask extends AsyncTask
{

    final YiJianActivity activity;
    private Context context;

    public SuggestionSendTask(YiJianActivity yijianactivity, Context context1)
    {
        activity = yijianactivity;
        context = context1;
    }

    protected Integer sendSuggestion(Void avoid[])
    {
        // The content is read from the input field at run time, so it must still hold the sent
        // text. It is appended as typed; HttpUtils URL-encodes it.
        activity.titleText = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("SuggestionAction_addSuggestion.action?user_id=").append(AppConfig.userId).append("&flg=1").append("&content=").append(activity.inputEditText.getText().toString()).toString();
        Log.i("123", (new StringBuilder("urlSend----------")).append(activity.titleText).toString());
        try
        {
            // Uses the activity's cookieBuffer, the same buffer ChatLoadTask sends.
            String s = HttpUtils.fetchResponse(activity.titleText, activity.cookieBuffer);
            Log.i("123", (new StringBuilder("content2----------")).append(s).toString());
            // A network failure, unparsable JSON or a return_code other than "1" all lead to -1.
            if((new JSONObject(s)).getString("return_code").equals("1"))
                return Integer.valueOf(1);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return Integer.valueOf(-1);
    }

    protected void handleSendResult(Integer integer)
    {
        super.onPostExecute(integer);
        if(integer.intValue() == 1)
        {
            // Flag 0 marks the server-side reply, as opposed to the user's flag-1 message.
            activity.messageList.add(activity.createChatInfo("\u5B9D\u8D35\u610F\u89C1\u5DF2\u7ECF\u53CD\u9988\u5230\u76F8\u5E94\u90E8\u95E8\uFF0C\u55E8\u54DF\u4F1A\u8BA4\u771F\u8003\u8651\u60A8\u7684\u610F\u89C1\uFF01\u611F\u8C22\u60A8\u5BF9\u55E8\u54DF\u7684\u5173\u6CE8\u548C\u652F\u6301", 0));
            activity.opinionAdapter.setData(activity.messageList);
            activity.opinionAdapter.notifyDataSetChanged();
            activity.opinionListView.setSelection(activity.messageList.size() - 1);
            // The input is cleared only here, so after a failure the typed text stays in the
            // field.
            activity.inputEditText.setText("");
        } else
        {
            Toast.makeText(activity, "\u53D1\u9001\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u7545\u901A\uFF01", Toast.LENGTH_LONG).show();
        }
    }

    protected Object doInBackground(Object aobj[])
    {
        return sendSuggestion((Void[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        handleSendResult((Integer)obj);
    }
}
