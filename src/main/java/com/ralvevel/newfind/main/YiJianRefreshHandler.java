/*
 * On message 0, hands the activity's messageList to the opinion list adapter, redraws the list and
 * ends the header refresh state; other codes are ignored.
 */
package com.ralvevel.newfind.main;

import android.os.Handler;
import android.os.Message;

class YiJianRefreshHandler extends Handler {

	final YiJianActivity activity;

	YiJianRefreshHandler(YiJianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.opinionAdapter.setData(activity.messageList);
			activity.opinionAdapter.notifyDataSetChanged();
			activity.opinionListView.onRefreshCompleteHeader();
			break;
		}
	}
}
