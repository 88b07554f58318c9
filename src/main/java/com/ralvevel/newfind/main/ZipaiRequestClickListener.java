/*
 * Handles taps on the selfie grid when the viewed user has no selfies. Any tap sends a selfie
 * request through RequestSuoyaoTask if flagC is true; otherwise a toast says a request was already
 * made. The address built here is only logged.
 */
package com.ralvevel.newfind.main;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

class ZipaiRequestClickListener implements AdapterView.OnItemClickListener {

	final XiangSiPersonHandler handler;

	ZipaiRequestClickListener(XiangSiPersonHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String suoyaoRequestUrl = AppConfig.baseUrl
				+ "MessageAction_suoyao.action?" + "from_user_id="
				+ AppConfig.userId + "&to_user_id="
				+ handler.activity.targetUserId;
		Log.i("123", "索要照片的接受ID2222------" + handler.activity.targetUserId);
		Log.i("123", "索要照片的接口22222------" + suoyaoRequestUrl);

		// 判断是否已经索要过
		if (handler.activity.flagC == true) {
			RequestSuoyaoTask requestSuoyaoTask = new RequestSuoyaoTask(
					handler.activity);
			requestSuoyaoTask.execute(new Void[0]);
		} else {
			Toast.makeText(handler.activity, "已经索要过了", Toast.LENGTH_LONG)
					.show();
		}
	}
}
