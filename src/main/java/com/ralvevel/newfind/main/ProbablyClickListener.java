/*
 * Routes clicks on the profile screen by view id. Back finishes the activity, the head opens
 * XiangSiPersonActivity for the shown user, and group_message starts a blacklist request on a new
 * thread. action_button opens QiurenshiActivity or shows a toast, and group_chat runs
 * ChatCheckTask; other ids are ignored.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.activity.XiangSiPersonActivity;

class ProbablyClickListener implements View.OnClickListener{

	final ProbablyActivity activity;
	/**
	 * Shared by the navigating branches; each such click overwrites it.
	 */
	Intent intent;

	ProbablyClickListener(ProbablyActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			activity.finish();
			break;
		case R.id.probably_head:
			intent=new Intent(activity, XiangSiPersonActivity.class);
			intent.putExtra("user_id", activity.userId);
			activity.startActivity(intent);
			break;
		case R.id.group_message:
			new Thread(new BlacklistAddRunnable(this)).start();
			break;
		case R.id.action_button:
			Log.i("123", "ProbablyActivity3333333----isKnown----"+activity.isKnown);
			// When isKnown is false, only a long toast appears; otherwise both the target and the
			// current user ids go along as extras.
			if(!activity.isKnown){
				Toast.makeText(activity, "你今天已经送过礼物了！明天可以继续送！", Toast.LENGTH_LONG).show();
			}else{
				intent=new Intent(activity, QiurenshiActivity.class);
				Bundle bundle=new Bundle();
				bundle.putString("target_user_id", activity.userId);
				bundle.putString("user_id", AppConfig.userId);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
			break;
		case R.id.group_chat:
			new ChatCheckTask(activity, activity).execute();
			break;

		default:
			break;
		}

	}
	
}
