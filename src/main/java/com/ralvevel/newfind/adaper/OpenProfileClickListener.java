/*
 * On an avatar click in the message list, notifies the adapter's callback and then starts the
 * profile activity with the row sender's user_id passed as a string extra.
 */
package com.ralvevel.newfind.adaper;

import android.content.Intent;
import android.view.View;

import com.ralvevel.secondphase.bean.SiXinListResponse;
import com.ralvevel.secondphase.ui.activity.XiangSiPersonActivity;

class OpenProfileClickListener implements View.OnClickListener {			//打开资料的监听

	final MessageListAdapter adapter;
	private final int position;

	OpenProfileClickListener(MessageListAdapter messagelistadapter, int i) {
		adapter = messagelistadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		// The callback runs before the activity starts, and this line throws if no listener was
		// set.
		adapter.actionListener.onProfileClick();
		Intent intent = new Intent(adapter.context, XiangSiPersonActivity.class);
		intent.putExtra("user_id", (new StringBuilder(String
						.valueOf(((SiXinListResponse) adapter.messageList
								.get(position)).getUser_id())))
						.toString());
		adapter.context.startActivity(intent);
	}
}
