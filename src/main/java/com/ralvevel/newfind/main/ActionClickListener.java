/*
 * Routes taps on ActionActivity's eight action items to their screens, with one listener instance
 * choosing by view id. Most items open another activity, item 6 logs the user out, and item 7
 * starts a version check.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.ui.activity.DataModifyActivity;

class ActionClickListener implements OnClickListener {
	/**
	 * The branches share this field and each one overwrites it, so it only ever holds the intent
	 * from the latest click.
	 */
	Intent intent;
	final ActionActivity actionActivity;

	ActionClickListener(ActionActivity actionactivity) {
		actionActivity = actionactivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_item1:
			actionActivity.addUserAccount();
			break;
		case R.id.action_item2:
			intent = new Intent(actionActivity, DataModifyActivity.class);
			actionActivity.startActivity(intent);
			break;
		case R.id.action_item3:
			intent = new Intent(actionActivity, SettingMimaActivity.class);
			actionActivity.startActivity(intent);

			break;
		case R.id.action_item4:
			intent = new Intent(actionActivity,
					YiJianActivity.class);
			intent.putExtra("", "");
			intent.putExtra("", "");
			intent.putExtra("", "");

			actionActivity.startActivity(intent);
			break;
		case R.id.action_item5:
			intent = new Intent(actionActivity,
					BlacklistActivity.class);
			actionActivity.startActivity(intent);
			break;
		case R.id.action_item6:
			// Logout sets the "islogin" flag in the "SP" preferences to false, the key LoginTask
			// sets to true. commit writes it synchronously before the login screen starts.
			SharedPreferences.Editor editorAddServerCity = actionActivity
					.getSharedPreferences("SP", Context.MODE_PRIVATE)
					.edit();
			editorAddServerCity.putBoolean("islogin", false);
			editorAddServerCity.commit();
			// The login screen starts first. Push and chat sessions are then stopped and this
			// activity finished, so the user is left on login.
			intent = new Intent(actionActivity, LoginActivity.class);
			actionActivity.startActivity(intent);// 注销JPush推送
			JPushInterface.stopPush(actionActivity);
			EMChatManager.getInstance().logout();
			actionActivity.finish();
			break;
		case R.id.action_item7:
			new VersionCheckTask(actionActivity).execute(
					new Void[0]);
			break;
		case R.id.action_item8:
			intent = new Intent();
			intent.setClass(actionActivity, QRCodeActivity.class);
			actionActivity.startActivity(intent);
			break;
		default:
			break;		
		}
	}
}
