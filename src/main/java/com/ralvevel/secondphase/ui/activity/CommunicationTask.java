/*
 * Background task that asks the server for the relation between the current user and
 * activity.targetUserId. On the UI thread it records the answer in activity.relation and sets
 * followIcon to match. doInBackground and onPostExecute only forward to requestCommunication and
 * showCommunicationResult, which hold the logic.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class CommunicationTask extends AsyncTask {

    public CommunicationTask(XiangSiPersonActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    /**
     * Maps return_code "1", "2" or "3" to the same Integer. Any other code, a non-JSON reply, a
     * missing key or a network exception yields -1.
     */
    protected Integer requestCommunication(Void... params) {
        String requestUrl = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append(
                "CommunicationAction_doCommunication.action?").append(
                "from_user_id=").append(AppConfig.userId).append(
                "&to_user_id=").append(activity.targetUserId).toString();
        try {
            String result = HttpUtils.fetchResponse(requestUrl, activity.cookieBuffer);
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("return_code").equals("1"))
                return Integer.valueOf(1);
            if (jsonObject.getString("return_code").equals("2"))
                return Integer.valueOf(2);
            if (jsonObject.getString("return_code").equals("3"))
                return Integer.valueOf(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.valueOf(-1);
    }

    /**
     * Codes 1 and 2 both show the addblacklist icon, and code 3 shows the chat icon. On -1,
     * relation and the icon keep their previous values and only an error toast appears.
     * PersonActionClickListener branches on the relation stored here.
     */
    protected void showCommunicationResult(Integer r) {
        super.onPostExecute(r);
        if (r.equals(Integer.valueOf(1))) {
            activity.followIcon.setImageResource(R.drawable.addblacklist);
            activity.relation = 1;
        } else if (r.equals(Integer.valueOf(2))) {
            activity.followIcon.setImageResource(R.drawable.addblacklist);
            activity.relation = 2;
        } else if (r.equals(Integer.valueOf(3))) {
            activity.followIcon.setImageResource(R.drawable.chat);
            activity.relation = 3;
        } else {
            Toast.makeText(activity, "系统错误，请检查网络连接，稍后重试！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestCommunication((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showCommunicationResult((Integer) result);
    }

    final XiangSiPersonActivity activity;
    private Context context;
}
