/*
 * Fetches up to 100 messages between the signed-in user and the activity's userId in the
 * background and reports to the MessageListener on the UI thread. doInBackground maps return_code
 * "1" to 1, and any other code or exception to 2. onPostExecute passes the stored raw response to
 * onResult only for 1, and calls onFailure otherwise.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.newfind.utils.MessageListener;

import org.json.JSONObject;

class MessageLoadTask extends AsyncTask<Void, Integer, Integer> {
	
	final ProbablyActivity activity;
	private Context context;
	private MessageListener callback;
	
	MessageLoadTask(ProbablyActivity activity,Context context,MessageListener callback){
		this.activity = activity;
		this.context=context;
		this.callback=callback;
	}

	protected Integer doInBackground(Void... arg0) {
		String url= AppConfig.baseUrl+"MessageAction_getMessageByUser.action?"
				+"user_id="+AppConfig.userId+"&target_user_id="+activity.userId+"&start=0&lenth=100";
		Log.d("probably--url", url);
		try {
			// The response is kept in activity.token so that onPostExecute can hand it to the
			// callback after the background step ends.
			activity.token=HttpUtils.fetchResponse(url,activity.cookieBuffer);
			Log.d("result", activity.token);
			JSONObject jsonObject = new JSONObject(activity.token);
			String returnCode = jsonObject.getString("return_code");
			if (returnCode.equals("1")) {
				return 1;//成功
			} else {
				return 2;//失败
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 2;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(Integer result) {
		if(result.equals(1)){
			callback.onResult(activity.token);
		}else {
			callback.onFailure();
		}
	}

}
