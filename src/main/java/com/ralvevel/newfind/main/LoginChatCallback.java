/*
 * Receives the chat SDK's login result for LoginActivity. A failure shows a short toast, and
 * success hands control to ChatLoginRunnable through runOnUiThread.
 */
package com.ralvevel.newfind.main;

import android.util.Log;
import android.widget.Toast;

import com.easemob.EMCallBack;

class LoginChatCallback implements EMCallBack {
	final LoginActivity loginActivity;

	LoginChatCallback(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onError(int i, String s) {
		Log.d("main", "登陆聊天服务器失败！");
		Toast.makeText(loginActivity.getApplicationContext(), "登录失败，请重新登录", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProgress(int i, String s) {
	}

	@Override
	public void onSuccess() {
		loginActivity.runOnUiThread(new ChatLoginRunnable(this));
	}
}
