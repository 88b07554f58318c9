/*
 * Runnable that fetches the given URL without cookies and stores the raw reply in the
 * PasswordActivity's responseBody, without parsing it.
 */
package com.ralvevel.newfind.main;

import android.util.Log;

import com.ralvevel.newfind.utils.HttpUtils;

class PasswordRequestTask implements Runnable {
	
	final PasswordActivity activity;
	private final String url;

	PasswordRequestTask(PasswordActivity passwordActivity, final String url) {
		this.activity = passwordActivity;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			// On failure, the exception is printed and responseBody keeps its previous value.
			activity.responseBody = HttpUtils.fetchResponse(url, null);
			Log.d("result", activity.responseBody);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
