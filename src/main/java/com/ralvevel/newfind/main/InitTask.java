/*
 * Fetches the version action's reply in the background, passing null where other requests pass
 * cookieBuffer, and on the UI thread shows a long toast only when return_code is "1" and the
 * "version" number exceeds getVersionCode().
 */
package com.ralvevel.newfind.main;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

/**
 * MainActivity's start check: asks the server's version and tells of a newer one than this
 * build's version code.
 */
class InitTask extends AsyncTask<Void, Void, String> {
	final MainActivity activity;

	InitTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			return HttpUtils.fetchResponse(AppConfig.baseUrl + "VersionAction_getVersion.action", null);
		} catch (Exception e) {
			e.printStackTrace();
			// The null from a failed request makes the JSONObject constructor throw in
			// onPostExecute, so the catch there prints it and nothing is shown.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("return_code").equals("1")
					&& Integer.parseInt(json.getString("version")) > activity.getVersionCode()) {
				Toast.makeText(activity, "版本有更新，请到设置中更新", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
