/*
 * Runs on the UI thread after the chat-server login succeeds. It hides the login dialog, loads
 * groups and conversations into the chat SDK, then opens MainActivity and closes the login screen.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginRunnable implements Runnable{
	final LoginChatCallback callback;

	ChatLoginRunnable(LoginChatCallback loginchatcallback) {
		callback = loginchatcallback;
	}

	@Override
	public void run() {
		callback.loginActivity.loadingDialog.dismiss();
		EMGroupManager.getInstance().loadAllGroups();
		EMChatManager.getInstance().loadAllConversations();
		Log.d("main", "登陆聊天服务器成功！");

		Intent intent = new Intent(callback.loginActivity,
				MainActivity.class);
		callback.loginActivity.startActivity(intent);
		callback.loginActivity.finish();
	}
}
