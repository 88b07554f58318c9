/*
 * One listener type serves the profile screen's buttons and dispatches on the clicked view's id.
 * The back button closes the screen, the gift button opens the request-to-know screen only when
 * flagD is true, and the chat button starts a StartChatTask.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;

class PersonButtonClickListener implements View.OnClickListener {

	final XiangSiPersonActivity activity;
	/**
	 * Holds the intent from the most recent gift click.
	 */
	private Intent intent;

	PersonButtonClickListener(XiangSiPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.btn_profile_interact:
			activity.finish();
			break;
		// 礼物按钮点击事件
		case R.id.imv_actionbar_action:
			Log.i("123", "gift点击事件----------"
					+ activity.firstActionImage.toString());

			// flagD comes from the profile's "isKnown" field; when it is false, only a toast is
			// shown.
			if (activity.flagD == true) {
				intent = new Intent(activity, QiurenshiActivity.class);

				Bundle data = new Bundle();
				data.putString("user_id", activity.currentUserId);
				data.putString("target_user_id", activity.targetUserId);
				// The name passed on is the "from_user_name" extra of the intent that opened this
				// screen, not the loaded nickname, which is only logged below.
				data.putString("name1", activity.getIntent()
						.getStringExtra("from_user_name"));
				Log.i("123",
						"昵称--------------"
								+ activity.listFirst.get(0).get("name1"));
				Log.i("123", "user_id--------------" + activity.currentUserId);
				Log.i("123", "target_user_id--------------"
						+ activity.targetUserId);
				intent.putExtras(data);

				activity.startActivity(intent);

			} else if (activity.flagD == false) {
				Toast.makeText(activity, "你今天已经送过礼物了！明天可以继续送！",
						Toast.LENGTH_LONG).show();
			}
			break;
		// 聊天按钮点击事件
		case R.id.imv_profile_more:

			// A new task is made on each click because an AsyncTask can execute only once. The
			// activity serves both as the profile and as the Context.
			StartChatTask chatTask = new StartChatTask(activity,activity);

			chatTask.execute(new Void[0]);

			break;
		default:
			break;
		}
	}
}
