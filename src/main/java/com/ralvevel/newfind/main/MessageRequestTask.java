/*
 * Runnable that fetches the given URL with no cookie buffer and stores the raw reply and its
 * return_code on the MessageActivity, where the caller reads them later.
 */
package com.ralvevel.newfind.main;

import android.util.Log;

import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class MessageRequestTask implements Runnable {
	
	final MessageActivity activity;
	private final String url;

	MessageRequestTask(MessageActivity messageActivity, final String url) {
		this.activity = messageActivity;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			activity.responseBody = HttpUtils.fetchResponse(url, null);
			Log.d("result", activity.responseBody);
			// If parsing fails, returnCode keeps its old value even though responseBody may
			// already hold the new reply.
			JSONObject jsonObject = new JSONObject(activity.responseBody);
			activity.returnCode = jsonObject.getString("return_code");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
