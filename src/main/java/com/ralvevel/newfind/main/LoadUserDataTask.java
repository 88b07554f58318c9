/*
 * Fetches the viewed user's profile JSON in the background and splits it into the activity's five
 * lists and two flags. onPreExecute shows the loading dialog, and doInBackground runs
 * loadUserData. onPostExecute dismisses the dialog and, on success, starts
 * SendDataMessagesRunnable, which posts each list to the activity's handler for display. The raw
 * response is kept in activity.titleText; result 1 means a full parse and 2 means any failure.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 加载用户主页数据的任务 */
class LoadUserDataTask extends AsyncTask {

	final XiangSiPersonActivity activity;

	private Context context;

	LoadUserDataTask(XiangSiPersonActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Returns 1 only when every key read below is present and has the right type. A null response,
	 * the body "0", or any exception gives 2, and in that case the lists may already be partly
	 * filled.
	 */
	protected Integer loadUserData(Void... args) {
		try {

			activity.titleText = HttpUtils.fetchResponse(
					activity.requestUrl, activity.cookieBuffer);
			// Fresh lists replace the old ones on each run, so a reload after a selfie request
			// (handler message 6) does not append to the previous data.
			activity.listFirst = new ArrayList<Map<String, Object>>();
			activity.listFifth = new ArrayList<Map<String, Object>>();
			activity.listFourth = new ArrayList<Map<String, Object>>();
			activity.listThird = new ArrayList<Map<String, Object>>();
			activity.listSecond = new ArrayList<Map<String, Object>>();
			// Collects the single-record profile fields; this map becomes the only element of
			// listFirst.
			Map<String, Object> map = new HashMap<String, Object>();
			Log.e("123", "result------------" + activity.titleText);

			// A body of "0" is handled the same way as no response.
			if (activity.titleText == null || activity.titleText.equals("0")) {
				return 2;
			} else {
				// 进行查询操作
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(activity.titleText);
					// 被拍
					JSONArray outerBeipai = jsonObject.getJSONArray("beipai");
					// Each "beipai" entry becomes a map with "picture" and "picture_id" in
					// listFifth.
					for (int i = 0; i < outerBeipai.length(); i++) {
						Map<String, Object> mapOut = new HashMap<String, Object>();
						JSONObject list = outerBeipai.getJSONObject(i);
						mapOut.put("picture", list.getString("picture"));
						mapOut.put("picture_id", list.getString("picture_id"));
						activity.listFifth.add(mapOut);
					}
					// 是否索要过自拍
					boolean flagC = jsonObject.getBoolean("isSuoyao");
					map.put("isSuoyao", flagC);

					// flagC mirrors "isSuoyao". The handler uses it to pick the selfie grid's
					// adapter, and the selfie listeners test it before sending a request.
					activity.flagC = flagC;
					// 自拍
					JSONArray outerJson3 = jsonObject.getJSONArray("zipai");
					for (int i = 0; i < outerJson3.length(); i++) {
						Map<String, Object> mapOut = new HashMap<String, Object>();
						JSONObject list = outerJson3.getJSONObject(i);

						String picture = list.getString("picture");
						mapOut.put("picture", picture);
						Log.i("123", "picture------------" + picture);

						String picture_id = list.getString("picture_id");
						mapOut.put("picture_id", picture_id);
						Log.i("123", "picture_id---------" + picture_id);

						activity.listFourth.add(mapOut);
					}

					// 个人用户的基本信息
					map.put("user_icon", jsonObject.getString("user_icon"));
					// The JSON key "back_image" is stored under "backImage", the key the handler
					// reads.
					map.put("backImage", jsonObject.getString("back_image"));

					// The nickname is stored under "name1", which the handler, the chat task and
					// the gift button read.
					map.put("name1", jsonObject.getString("nickname"));

					// 他(她)拍人
					JSONArray outerJson2 = jsonObject.getJSONArray("pairen");
					// Each "pairen" entry goes into listThird.
					for (int i = 0; i < outerJson2.length(); i++) {
						Map<String, Object> mapOut = new HashMap<String, Object>();
						JSONObject list = outerJson2.getJSONObject(i);

						String picture = list.getString("picture");
						mapOut.put("picture", picture);
						Log.i("123", "picture------------" + picture);

						String picture_id = list.getString("picture_id");
						mapOut.put("picture_id", picture_id);
						Log.i("123", "picture_id------------" + picture_id);

						activity.listThird.add(mapOut);
					}

					// 正在喜欢我的和我喜欢的用户
					JSONArray outerJson4 = jsonObject.getJSONArray("likedUser");
					// Each "likedUser" entry keeps "user_icon" and "user_id" in listSecond.
					for (int j = 0; j < outerJson4.length(); j++) {
						Map<String, Object> mapOut = new HashMap<String, Object>();
						JSONObject list = outerJson4.getJSONObject(j);
						mapOut.put("user_icon", list.getString("user_icon"));
						mapOut.put("user_id", list.getString("user_id"));
						activity.listSecond.add(mapOut);
					}
					// 他(她)是否已认识
					map.put("return_code", jsonObject.getString("return_code"));
					// flagD mirrors "isKnown"; the gift button opens its screen only when it is
					// true.
					activity.flagD = jsonObject.getBoolean("isKnown");
					map.put("isKnown", activity.flagD);

					// 个性签名
					map.put("signature", jsonObject.getString("signature"));

					// listFirst gets its map only after every field is read, and the handler later
					// reads it as listFirst.get(0).
					activity.listFirst.add(map);
					Log.i("123", "listAll---------"
							+ String.valueOf(activity.listFirst));

					return 1;
				} catch (JSONException e1) {
					e1.printStackTrace();
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				// Reached only after a parsing exception has been caught and logged.
				return 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 2;
	}

	protected void onUserDataLoaded(Integer result) {
		super.onPostExecute(result);

		// The dialog is dismissed on both outcomes.
		activity.loadingDialog.dismiss();

		if (result.equals(1)) {

			// 查询成功后加载数据
			Thread handlerThread = new Thread(new SendDataMessagesRunnable(
					LoadUserDataTask.this));
			handlerThread.start();

		} else {
			Toast.makeText(activity, "数据加载失败，请检查网络连接！",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		// The cast holds because every caller shown passes new Void[0] to execute.
		Integer result = loadUserData((Void[]) args);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		onUserDataLoaded((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog is up during the fetch.
		activity.loadingDialog.show();
	}

}
