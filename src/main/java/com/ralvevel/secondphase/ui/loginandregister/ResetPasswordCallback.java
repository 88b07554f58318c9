/*
 * Handles the server's reply to the new-password request from ForgetPassword3Activity. A
 * return_code of "1" shows a confirmation toast and closes three activities through
 * ActivityNavigator. Other codes and a null reply do nothing. A missing return_code or malformed
 * JSON is only printed as a stack trace.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.widget.Toast;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordCallback implements Callback {
	final ForgetPassword3Activity activity;

	ResetPasswordCallback(ForgetPassword3Activity forgetPassword3Activity) {
		this.activity = forgetPassword3Activity;
	}

	@Override
	public void onResult(String json) {

		try {

			if (json != null) {

				JSONObject obj = new JSONObject(json);
				String result = obj.getString("return_code");

				if (result.equals("1")) {

					Toast.makeText(activity.context, "密码已经重置，请用新密码登录",
							Toast.LENGTH_SHORT).show();

					ActivityNavigator.finishActivities(activity.context,3);

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
