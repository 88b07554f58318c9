/*
 * Sends a selfie request from the signed-in user to the viewed user in the background and reports
 * the outcome through the activity's progress dialog and handler. On success, handler message 6
 * follows after one second; it dismisses the dialog and reloads the profile. On failure, message 7
 * follows after two seconds and only dismisses the dialog.
 */
package com.ralvevel.newfind.main;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

/**
 * 请求索要图片链接任务
 */
class RequestSuoyaoTask extends AsyncTask {

	final XiangSiPersonActivity activity;

	RequestSuoyaoTask(XiangSiPersonActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns 1 only when the server's "return_code" reads "1". Any other code, or any exception
	 * from the fetch or the JSON parsing, gives -1.
	 */
	protected Integer requestSuoyao(Void... args) {
		// 索要照片请求链接
				String url = AppConfig.baseUrl
						+ "MessageAction_suoyao.action?" 
						+ "from_user_id=" + AppConfig.userId +
						"&to_user_id=" + activity.targetUserId;
				// 请求网络并获取数据
				String result = null;
				try {
					result = HttpUtils.fetchResponse(url, activity.cookieBuffer);
					JSONObject jsonObject = null;
					jsonObject = new JSONObject(result);
					// Using get().toString() accepts the code whether the server sends it as a
					// number or as a string: 1 and "1" both become "1".
					String code = jsonObject.get("return_code").toString();
					Log.i("123", "code----------" + code);
					if (code.equals("1")) {
						return 1;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return -1;
	}

	protected void onSuoyaoResult(Integer result) {
		super.onPostExecute(result);
		if (result != null) {
			if (result == 1) {
				// The dialog opened in onPreExecute stays up with the new message until handler
				// message 6 or 7 dismisses it.
				activity.progressDialog.setMessage("索要请求成功了...请等待用户是否同意！");
				activity.progressDialog.show();
				activity.handler.sendEmptyMessageDelayed(6, 1000);
			} else {
				activity.progressDialog.setMessage("索要失败，请检查网络链接...");
				activity.progressDialog.show();
				activity.handler.sendEmptyMessageDelayed(7, 2000);
			}
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		Integer result = requestSuoyao((Void[]) args);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		onSuoyaoResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shown before the request starts; onSuoyaoResult then changes the message of this same
		// dialog.
		activity.progressDialog.setMessage("正在索要中...");
		activity.progressDialog.show();
	}

}
