/*
 * Sends a prepared photo-delete request on a background thread, using the activity's static
 * cookieBuffer. It reduces the reply to 1 when return_code is "1" and to -1 otherwise.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

/**
 * 删除照片任务
 *
 */
class DeletePhotoTask extends AsyncTask<Void, Void, Integer> {
	private Context context;
	private String requestUrl;
	final MainPhotoActivity activity;

	public DeletePhotoTask(MainPhotoActivity mainPhotoActivity, Context context, String requestUrl) {
		this.activity = mainPhotoActivity;
		this.context = context;
		this.requestUrl = requestUrl;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			String jsonShanchu = HttpUtils.fetchResponse(requestUrl, MainPhotoActivity.cookieBuffer);
			Log.i("123", "jsonShanchu------" + jsonShanchu);
			JSONObject jsonObject = new JSONObject(jsonShanchu);
			Log.i("123", "jsonObject------" + jsonObject);
			// Any other code, a parse error or a network failure all give -1.
			if (jsonObject.getString("return_code").equals("1")) {
				return 1;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The result reaches the UI thread, but no action is taken on it here.
		super.onPostExecute(result);

	}
}
