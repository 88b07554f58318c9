/*
 * Handles avatar-upload messages on the thread that owns this Handler. Message 1 builds the upload
 * URL for the current user and starts the upload through the activity's uploadFile. Message 2
 * carries the server reply in obj. When that reply has return_code "1" and a user_icon field, the
 * new icon name is stored in AppConfig.userIcon.
 */
package com.ralvevel.newfind.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.FileUploader;

import org.json.JSONException;
import org.json.JSONObject;

class UploadIconHandler extends Handler {
	final MessageActivity activity;

	UploadIconHandler(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		String result;
		JSONObject jsonObject;
		switch (msg.what) {
		case 1:
			// The upload URL is kept in registerResponse before being handed to uploadFile.
			activity.registerResponse = AppConfig.baseUrl
					+ "User_infoAction_uploadUser_icon.action?" + "user_id="
					+ AppConfig.userId;
			Log.i("123", "requestURL--------" + activity.registerResponse);
			activity.uploadFile(activity.registerResponse);
			break;
		case 2:
			// This summary with arg1 and the elapsed seconds is only logged; result is then
			// replaced by the raw reply text.
			result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时："
					+ FileUploader.getElapsedSeconds() + "秒";
			Log.i("123", "上传头像响应信息------" + result);
			result = msg.obj.toString();
			try {
				jsonObject = new JSONObject(result);
				Log.i("123",
						"jsonObject------return_code------"
								+ jsonObject.get("return_code"));
				// get returns the raw JSON value, so only a string "1" passes; a numeric 1 is an
				// Integer and does not equal "1".
				if (jsonObject.get("return_code").equals("1")
						&& jsonObject.has("user_icon")) {
					AppConfig.userIcon = jsonObject.getString("user_icon");
					Log.i("123",
							"user_icon------user_icon------"
									+ jsonObject.getString("user_icon"));
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
