/*
 * Sends taps on an ActionFragment's tab views to their screens or actions by switching on the
 * tapped view's id. Most tabs open an activity. tab4 starts a version check, tab6 calls the
 * fragment's shareApp, and tab7 logs the user out and closes the host activity.
 */
package com.ralvevel.newfind.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.BlacklistActivity;
import com.ralvevel.newfind.main.LoginActivity;
import com.ralvevel.newfind.main.QRCodeActivity;
import com.ralvevel.newfind.main.SettingMimaActivity;
import com.ralvevel.newfind.main.YiJianActivity;
import com.ralvevel.secondphase.ui.activity.DataModifyActivity;

class ActionClickListener implements View.OnClickListener {
	/**
	 * Reused across clicks: each case that navigates overwrites it with a new Intent before
	 * starting it.
	 */
	Intent intent;
	
	final ActionFragment fragment;
	
	ActionClickListener(ActionFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab1:
			intent = new Intent(fragment.getActivity(), DataModifyActivity.class);
			fragment.getActivity().startActivity(intent);
			break;
		case R.id.tab2:
			intent = new Intent(fragment.getActivity(), SettingMimaActivity.class);
			fragment.getActivity().startActivity(intent);
			break;
		case R.id.tab3:
			intent = new Intent(fragment.getActivity(),
					BlacklistActivity.class);
			fragment.getActivity().startActivity(intent);
			break;
		case R.id.tab4:
			// A new task is built on every tap because an AsyncTask instance can be executed only
			// once.
			new VersionCheckTask(fragment).execute(new Void[0]);
			break;
		case R.id.tab5:
			intent = new Intent(fragment.getActivity(),
					YiJianActivity.class);
			intent.putExtra("", "");
			intent.putExtra("", "");
			intent.putExtra("", "");
			fragment.getActivity().startActivity(intent);
			break;
		case R.id.tab6:
			fragment.shareApp();
			break;
		case R.id.tab7:
			// The islogin flag is written with commit, which is synchronous, so it is already
			// false in the "SP" file by the time LoginActivity starts.
			SharedPreferences settings = fragment.getActivity().getSharedPreferences(
					"SP", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("islogin", false);
			editor.commit();
			intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.getActivity().startActivity(intent);
			//主动退出
			JPushInterface.stopPush(fragment.getActivity());
			// Push delivery and the chat session are stopped before finish(), so nothing stays
			// signed in after the host activity closes.
			EMChatManager.getInstance().logout();
			//通知活动退出
			fragment.getActivity().finish();
			break;
		case R.id.tab8:
			intent = new Intent();
			intent.setClass(fragment.getActivity(), QRCodeActivity.class);
			// Unlike the other cases, this one starts from the fragment rather than from its
			// activity.
			fragment.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
