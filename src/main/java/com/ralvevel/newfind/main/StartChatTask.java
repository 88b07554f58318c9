/*
 * Asks the server in the background whether the signed-in user may chat with the viewed user, then
 * acts on the answer on the UI thread. Code 1 opens the chat screen and code 2 shows a blacklist
 * notice. Code 3 shows a notice and opens the request-to-know screen, and anything else shows a
 * network error toast.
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

/** 请求互聊链接任务 */
class StartChatTask extends AsyncTask {

	final XiangSiPersonActivity activity;
	private Context context;
	private Intent intent;

	public StartChatTask(XiangSiPersonActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Maps a "return_code" of "1", "2" or "3" to the same integer. Any other code, a response that
	 * is not JSON or lacks the key, or a network error returns -1.
	 */
	protected Integer requestCommunication(Void... args) {
		// 互聊请求链接
		String url = AppConfig.baseUrl
				+ "CommunicationAction_doCommunication.action?"
				+ "from_user_id=" + AppConfig.userId + "&to_user_id="
				+ activity.targetUserId;
		Log.i("123", "urlLT-----------" + url);

		try {
			String responseDatas = HttpUtils.fetchResponse(url,
					activity.cookieBuffer);
			Log.i("123", "resultLT---------" + responseDatas);
			// 解析请求结果
			JSONObject jsonObject = new JSONObject(responseDatas);

			// 如果结果为1,表示确认互聊成功。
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

	protected void onCommunicationResult(Integer result) {
		super.onPostExecute(result);

		// result always holds an Integer here, because requestCommunication returns one on every
		// path.
		if (result.equals(1)) {

			intent = new Intent(activity, ChatActivity.class);
			Bundle data = new Bundle();
			// The profile must already have loaded, since the chat partner's name and icon come
			// from the first listFirst entry ("name1" and "user_icon").
			data.putString("name", activity.listFirst.get(0).get("name1")
					.toString());
			data.putString("user_id", activity.targetUserId);
			data.putString("chat_user_icon", activity.listFirst.get(0)
					.get("user_icon").toString());
			intent.putExtras(data);

			activity.startActivity(intent);

		} else if (result.equals(2)) {

			Toast.makeText(activity, "在黑名单中，不能聊天！", Toast.LENGTH_LONG).show();

		} else if (result.equals(3)) {

			Toast.makeText(activity, "请先求认识，再聊天！", Toast.LENGTH_LONG).show();

			intent = new Intent(activity, QiurenshiActivity.class);

			Bundle data = new Bundle();
			// Only the target user id is passed here, while the gift button also passes "user_id"
			// and "name1".
			data.putString("target_user_id", activity.targetUserId);
			intent.putExtras(data);

			activity.startActivity(intent);

		} else {
			Toast.makeText(activity, "系统错误，请检查网络连接，稍后重试！",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected Object doInBackground(Object... args) {
		Integer result = requestCommunication((Void[]) args);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		onCommunicationResult((Integer) result);
	}

}
