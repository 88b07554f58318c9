/*
 * Handles taps on the viewed user's selfie grid when it has photos. The last cell sends a selfie
 * request through RequestSuoyaoTask if flagC is true and otherwise shows an already-requested
 * toast. Any other cell opens that photo's detail screen.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

/**
 * 自拍item的点击事件
 */
class ZipaiItemClickListener implements AdapterView.OnItemClickListener {

	final XiangSiPersonHandler handler;

	ZipaiItemClickListener(XiangSiPersonHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 如果是自拍位置最后一个，发送自拍索要请求
		if (position == parent.getCount() - 1) {
			// 索要自拍请求链接
			String suoyaoRequestUrl = AppConfig.baseUrl
					+ "MessageAction_suoyao.action?" + "from_user_id="
					+ AppConfig.userId + "&to_user_id="
					+ handler.activity.targetUserId;
			Log.i("123", "索要照片的接受ID------"
					+ handler.activity.targetUserId);
			Log.i("123", "索要照片的接口------" + suoyaoRequestUrl);

			// 判断是否已经索要过
			if (handler.activity.flagC == true) {
				RequestSuoyaoTask requestSuoyaoTask = new RequestSuoyaoTask(
						handler.activity);
				requestSuoyaoTask.execute(new Void[0]);
			} else {
				Toast.makeText(handler.activity, "已经索要过了",
						Toast.LENGTH_LONG).show();
			}

		} else {

			Log.i("123", "自拍页面的图片点击----" + handler.activity.listFourth.get(position).get("picture_id").toString());

			Intent intent = new Intent(handler.activity,
					MainPhotoActivity.class);
			Bundle data = new Bundle();
			// The position indexes listFourth, so the adapter must list the photos in that same
			// order.
			data.putString("picture_id", handler.activity.listFourth
					.get(position).get("picture_id").toString());
			intent.putExtras(data);

			handler.activity.startActivity(intent);

		}

	}

}
