package com.ralvevel.newfind.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvevel.newfind.utils.StringUtils;

/**
 * Builds a text from a received custom message and its extras.
 */
public class MainActivity$MessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.ralvevel.jakecer".equals(intent.getAction())) {
			String messge = intent.getStringExtra("message");
			String extras = intent.getStringExtra("extras");
			StringBuilder showMsg = new StringBuilder();
			showMsg.append("message : " + messge + "\n");
			if (!StringUtils.isEmpty(extras)) {
				showMsg.append("extras : " + extras + "\n");
			}
		}
	}
}
