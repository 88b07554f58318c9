/*
 * Asks the server in the background whether the current user may chat with activity.targetUserId,
 * then acts on the answer on the UI thread. doInBackground turns the JSON return_code into an
 * Integer, and onPostExecute routes it. A value of 1 opens ChatActivity and 2 shows a blacklist
 * toast. A value of 3 shows a toast and opens QiurenshiActivity, and anything else shows a network
 * error toast. The request sends the activity's cookieBuffer.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class CheckChatPermissionTask extends AsyncTask<Void, Void, Integer> {

    final RenlingFinishActivity activity;

    private Intent intent;
    private Context context;

    public CheckChatPermissionTask(RenlingFinishActivity activity,
                                   Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Builds the query from AppConfig.userId and the target id. It returns 1, 2 or 3 for those
     * return_code strings. It returns -1 for any other code, a missing key, JSON that cannot be
     * parsed or a failed fetch, because every exception is caught here.
     */
    protected Integer checkChatPermission(Void... params) {

        String url = AppConfig.baseUrl + "CommunicationAction_doCommunication.action"
                + "?" + "from_user_id=" + AppConfig.userId + "&" + "to_user_id="
                + activity.targetUserId;

        String responseHist = null;

        try {

            responseHist = HttpUtils.fetchResponse(url, activity.cookieBuffer);
            Log.i("123", "resultLT---------" + responseHist);

            JSONObject jsonObject = new JSONObject(responseHist);
            if (jsonObject.getString("return_code").equals("1")) {
                return 1;
            } else if (jsonObject.getString("return_code").equals("2")) {
                return 2;
            } else if (jsonObject.getString("return_code").equals("3")) {
                return 3;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Runs on the UI thread. integer is never null, because checkChatPermission always returns a
     * boxed literal.
     */
    protected void handleChatPermission(Integer integer) {
        super.onPostExecute(integer);
        if (integer.equals(1)) {
            // The display name, target id and avatar file name are read from the activity and
            // passed as extras.
            intent = new Intent(activity, ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", activity.photoName);
            bundle.putString("user_id", activity.targetUserId);
            bundle.putString("chat_user_icon", activity.photoHead);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (integer.equals(2)) {
            Toast.makeText(activity, "在黑名单中，不能聊天！",
                    Toast.LENGTH_LONG).show();
        } else if (integer.equals(3)) {
            Toast.makeText(activity, "请先求认识，再聊天！",
                    Toast.LENGTH_LONG).show();
            // Example: return_code "3" gives 3, so after the toast the user lands on
            // QiurenshiActivity with target_user_id set.
            intent = new Intent(activity, QiurenshiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("target_user_id",
                    activity.targetUserId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            Toast.makeText(
                    activity, "系统错误，请检查网络连接，稍后重试！",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return checkChatPermission(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        handleChatPermission(result);
    }
}
