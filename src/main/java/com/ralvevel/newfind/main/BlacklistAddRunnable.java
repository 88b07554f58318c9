/*
 * Sends a blacklist request for the user shown on the listener's activity from a worker thread. It
 * then posts BlacklistSuccessToast to the UI thread when return_code is "1", and
 * BlacklistFailToast for any other code.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class BlacklistAddRunnable implements Runnable{

	final ProbablyClickListener listener;

	BlacklistAddRunnable(ProbablyClickListener listener){
		this.listener = listener;
	}

	public void run() {
		String url=AppConfig.baseUrl+"BlacklistAction_addBlacklist.action?"
				+"user_id="+AppConfig.userId+"&target_user="+listener.activity.userId;
		try {
			String result=HttpUtils.fetchResponse(url,listener.activity.cookieBuffer);
			JSONObject jsonObject=new JSONObject(result);
			String returnCode=jsonObject.getString("return_code");
			if (returnCode.equals("1")) {
				listener.activity.runOnUiThread(new BlacklistSuccessToast(this));
			}else{
				listener.activity.runOnUiThread(new BlacklistFailToast(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
