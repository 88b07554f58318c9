/*
 * Signs a user in from a login screen by sending the entered phone number, password and device id
 * to the server, then applying the JSON reply. The task and its activity share state: requestLogin
 * fills the activity's loginResult and cookieBuffer on a background thread, and handleLoginResult
 * reads them on the UI thread. The loading dialog is shown first, in onPreExecute. On success the
 * profile fields go into AppConfig and SharedPreferences, and the instant-messaging login is
 * started. Any other outcome dismisses the dialog and shows an error message.
 */
package com.ralvevel.newfind.main;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.secondphase.util.DebugLog;

class LoginTask extends AsyncTask {

	/**
	 * The owning activity supplies the input fields, device id, preferences and dialog, and it
	 * holds the results that the two phases pass between them.
	 */
	final LoginActivity loginActivity;

	LoginTask(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	protected Void requestLogin(Integer[] params) {
		DefaultHttpClient defaultHttpClient;
		// Clearing both fields first means a reply left over from an earlier attempt cannot be
		// read as this attempt's result.
		loginActivity.loginResult = null;
		loginActivity.cookieBuffer = new StringBuffer();
		try {
           Log.d("GetMsg", "doInBackground");
            // Dashes are removed from the phone number, so "555-1234" is sent as "5551234". The
            // reply body becomes loginResult, which is the only input that handleLoginResult
            // parses.
            loginActivity.loginResult  = HttpUtils.fetchResponse((new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("UserAction_login.action?phone=").append(loginActivity.phoneNumberEdit.getText()
                    .toString().replaceAll("-", "")).append("&password=").append(loginActivity.passwordEdit.getText().toString()).append("&client_id=").append(loginActivity.deviceId).toString(), null);
            loginActivity.loginResult = HttpUtils.fetchResponse((new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("UserAction_login.action?phone=").append(loginActivity.phoneNumberEdit.getText()
                    .toString().replaceAll("-", "")).append("&password=").append(loginActivity.passwordEdit.getText().toString()).append("&client_id=").append(loginActivity.deviceId).toString(), null);

            try {
                defaultHttpClient = new DefaultHttpClient();
                // This request is made with a client of its own so that its cookie store can be
                // read. Its body is not used. If it throws, loginResult still holds the earlier
                // reply and cookieBuffer stays empty.
                HttpEntity httpEntity = defaultHttpClient.execute(new HttpGet(HttpUtils.encodeQuery((new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("UserAction_login.action?").append("phone=").append(loginActivity.phoneNumberEdit.getText().toString().replaceAll("-", "")).append("&password=").append(loginActivity.passwordEdit.getText().toString()).append("&client_id=").append(loginActivity.deviceId).toString()))).getEntity();
                loginActivity.cookieBuffer = new StringBuffer();

                List cookies = defaultHttpClient.getCookieStore().getCookies();

                // Each cookie is appended as name=value followed by a semicolon. For example,
                // cookies a=1 and b=2 give "a=1;b=2;".
                for (int i = 0; i < cookies.size(); i++) {

                    Cookie cookie = (Cookie) cookies.get(i);
                    String cookieName = cookie.getName();
                    String cookieValue = cookie.getValue();
                    // A cookie with an empty name or an empty value is skipped, so no "=;"
                    // fragments appear.
                    if (TextUtils.isEmpty(cookieName) || TextUtils.isEmpty(cookieValue))
                        continue;
                    loginActivity.cookieBuffer.append((new StringBuilder(String.valueOf(cookieName))).append("=").toString());
                    loginActivity.cookieBuffer.append((new StringBuilder(String.valueOf(cookieValue))).append(";").toString());
                }
                // Releasing the entity and shutting down the connection manager frees the
                // connection, because this client is not reused.
                if (httpEntity != null)
                    httpEntity.consumeContent();
                defaultHttpClient.getConnectionManager().shutdown();
                return null;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }



		return null;
	}

	protected void handleLoginResult(Void result) {
		super.onPostExecute(result);
		if (loginActivity.loginResult != null) {
			Log.d("result", loginActivity.loginResult);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(loginActivity.loginResult);
				// Return code "1" means success. A missing profile key throws JSONException here,
				// and by then some AppConfig fields may already be set.
				if (jsonObject.getString("return_code").equals("1")) {
					
					AppConfig.userId = jsonObject.get("user_id")
							.toString();
					AppConfig.nickname = jsonObject.getString("nickname");
					AppConfig.gender = jsonObject.getString("gender");
					AppConfig.signature = jsonObject.getString("signature");
					AppConfig.userIcon = jsonObject.getString("user_icon");
					AppConfig.userBackImage = jsonObject.getString("back_image");
					AppConfig.birthday = jsonObject.getString("birthday");
					AppConfig.phone = loginActivity.phoneNumberEdit.getText().toString();
					AppConfig.password = loginActivity.passwordEdit.getText().toString();
					
					// The session cookie and profile are stored under fixed keys, and commit
					// writes them synchronously.
					SharedPreferences.Editor editor = loginActivity.preferences.edit();
					editor.putBoolean("islogin", true);
					editor.putString("nickname", AppConfig.nickname);
					editor.putString("gender", AppConfig.gender);
					editor.putString("signature", AppConfig.signature);
					editor.putString("user_id", AppConfig.userId);
					editor.putString("cookie",
							loginActivity.cookieBuffer.toString());
					
					editor.putString("birthday", AppConfig.birthday);
					editor.putString("user_icon", AppConfig.userIcon);
					editor.putString("user_backimage", AppConfig.userBackImage);
					editor.commit();
					AppConfig.cookie = loginActivity.cookieBuffer.toString();

					// If either coordinate is empty, both are reloaded from preferences. They fall
					// back to "" when nothing was stored.
					if (AppConfig.longitude.equals("")	|| AppConfig.latitude.equals("")) {
						DebugLog.log("JSON==>", "cookie length: " + loginActivity.cookieBuffer.length());
						if (AppConfig.longitude.equals("") || AppConfig.latitude.equals("")) {
							AppConfig.longitude = loginActivity.preferences.getString(
									"longitude", "");
							AppConfig.latitude = loginActivity.preferences.getString("latitude", "");
						}
					}
					// The success path returns without dismissing the loading dialog here.
					loginActivity.loginIm(AppConfig.userId);
					return;
				}
				loginActivity.loadingDialog.dismiss();
				// Return code "2" shows a wrong phone-or-password message and clears the password
				// field. Any other code shows the generic failure message.
				if (jsonObject.getString("return_code").equals("2")) {
					DialogUtils.showMessageDialog(loginActivity.context,
							"您的手机号或密码有误，请重新输入");
					loginActivity.passwordEdit.setText("");
				} else {
					DialogUtils.showMessageDialog(loginActivity.context,
							"登录失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				loginActivity.loadingDialog.dismiss();
				DialogUtils.showMessageDialog(loginActivity.context,
						"登录失败");
			}
		} else {
			loginActivity.loadingDialog.dismiss();
			DialogUtils.showMessageDialog(loginActivity.context,
					"登录失败");
		}
	}

    @Override
	protected Object doInBackground(Object... params) {
		// The raw AsyncTask callbacks forward to the typed methods, so execution must pass Integer
		// arguments or none at all.
		return requestLogin((Integer[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		handleLoginResult((Void) result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog opens on the UI thread before the background request starts.
		loginActivity.loadingDialog.show();
	}
}
