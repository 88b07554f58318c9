/*
 * Asks the server on a background thread whether the current user may chat with the user shown in
 * the activity, then acts on the answer on the UI thread. doInBackground turns return_code "1",
 * "2" or "3" into that number and anything else into -1. onPostExecute then opens ChatActivity,
 * shows a refusal toast, opens QiurenshiActivity, or reports a network error for -1.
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

/**
 * 检查能否聊天任务
 *
 */
class ChatCheckTask extends AsyncTask<Void, Void, Integer> {
	final ProbablyActivity activity;
	private Intent intent;
	private Context context;

	public ChatCheckTask(ProbablyActivity probablyActivity, Context context) {
		this.activity = probablyActivity;
		this.context = context;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// The sender is the global AppConfig.userId and the receiver is the activity's userId; the
		// session cookie comes from the activity's cookieBuffer.
		String urlchat = AppConfig.baseUrl
				+ "CommunicationAction_doCommunication.action?from_user_id="
				+ AppConfig.userId + "&to_user_id=" + activity.userId;

		try {
			String resultLT = HttpUtils.fetchResponse(urlchat, activity.cookieBuffer);
			Log.i("123", "resultLT---------" + resultLT);
			JSONObject jsonObject = new JSONObject(resultLT);
			// A reply without return_code throws JSONException, which ends at -1 just like a
			// network failure or an unknown code.
			if (jsonObject.getString("return_code").equals("1")) {
				return 1;
			}
			if (jsonObject.getString("return_code").equals("2")) {
				return 2;
			}
			if (jsonObject.getString("return_code").equals("3")) {
				return 3;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		/**
		 * return_code返回判断
		*/
		if (result.equals(1)) {
			// For code 1, the chat screen is started with the other user's nickname, id and icon
			// taken from the activity.
			intent = new Intent(activity, ChatActivity.class);
			Bundle args = new Bundle();
			args.putString("name", activity.nickname);
			args.putString("user_id", activity.userId);
			args.putString("chat_user_icon", activity.iconUrl);
			intent.putExtras(args);
			activity.startActivity(intent);
		} else if (result.equals(2)) {
			Toast.makeText(activity, "在黑名单中，不能聊天！", Toast.LENGTH_LONG).show();
		} else if (result.equals(3)) {
			// Code 3 shows the toast and also starts QiurenshiActivity, passing the other user's
			// id as target_user_id.
			Toast.makeText(activity, "请先求认识，再聊天！", Toast.LENGTH_LONG).show();
			intent = new Intent(activity, QiurenshiActivity.class);
			Bundle args = new Bundle();
			args.putString("target_user_id", activity.userId);
			intent.putExtras(args);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "系统错误，请检查网络连接，稍后重试！",
					Toast.LENGTH_LONG).show();
		}
	}
}
