/*
 * Sends a report about the activity's picture over HTTP on a background thread and shows the
 * outcome on the UI thread. doInBackground delegates to sendReport, which builds the request URL
 * and maps the reply to 1 for success or 2 for failure. onPostExecute passes that code to
 * onReportResult, which toasts and closes the activity only on success.
 */
package com.ralvevel.newfind.main;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class ReportSubmitTask extends AsyncTask<Void, Void, Integer> {
	final JuBaoActivity activity;
	private StringBuffer cookie;
	private String response;
	private String type;

	ReportSubmitTask(JuBaoActivity activity, String type, StringBuffer cookie) {
		this.activity = activity;
		this.cookie = cookie;
		this.type = type;
	}

	protected Integer sendReport(Void... params) {

		String qq = "";

		// Type 1 sends an empty qq, while 2 and 3 read the QQ field of the matching layout; any
		// other number also leaves qq empty.
		switch (Integer.parseInt(type)) {

		case 1:
			qq = "";
			break;

		case 2:
			qq = activity.juba5Edit.getText().toString();

			break;

		case 3:
			qq = activity.juba9Edit.getText().toString();

			break;

		}

		// Parameters are appended as typed; HttpUtils URL-encodes each value.
		String url = AppConfig.baseUrl + "JubaoAction_jubao.action?user_id="
				+ AppConfig.userId + "&picture_id=" + activity.pictureId + "&qq="
				+ qq + "&type=" + type;

		Log.i("123", "type---------" + type);
		Log.i("123", "url------------" + url);

		try {
			response = HttpUtils.fetchResponse(url, cookie);

			Log.i("123", "result----------" + response);

			// A bare "0" reply is failure; otherwise the body must be JSON whose return_code is 1,
			// and any other code, an unparsable body or an exception from the request also ends in
			// 2.
			if (response.equals("0")) {
				return 2;
			} else {
				JSONObject result = new JSONObject(response);

				if (result.get("return_code").toString().equals("1")) {

					return 1;
				}
			}
		} catch (Exception e) {

			e.printStackTrace();

			return 2;
		}
		return 2;
	}

	protected void onReportResult(Integer result) { //result是doInBackgroud返回的结果
		
		super.onPostExecute(result);

		// Only code 1 closes the screen; on failure the activity stays open so the user can submit
		// again.
		if (result == 1) {
			Toast.makeText(activity.getApplicationContext(), "提交成功！",
					Toast.LENGTH_SHORT).show();
			activity.finish();

		} else {
			Toast.makeText(activity.getApplicationContext(), "出现问题，请再试一次....",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {

		return sendReport(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onReportResult(result);
	}

}
