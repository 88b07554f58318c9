/*
 * Handles NearShowPic's two title bar actions. "left" closes the screen. "right" composes a bitmap
 * from the current lementResponses overlay and passes it, with the page type, to saveAndEdit.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.ToastUtil;

class PicActionCallback implements StringListener{
	final NearShowPic activity;
	PicActionCallback(NearShowPic activity){
		this.activity = activity;
	}
	@Override
	public void onSelect(String action) {
		if (action.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		} else if (action.equals("right")) {
			/*
			 * 由遮罩层生成图片并上传。
			 */
			if (AppConfig.imagePath != null) {
				// An empty message with what 1 is sent before the bitmap is composed and saved.
				activity.messageHandler.sendEmptyMessage(1);
				Bundle b = new Bundle();
				b.putString("type", activity.pageType);
				activity.saveAndEdit(activity.composeBitmap(
						activity.lementResponses), b);
			} else {
				// Without an image path nothing is composed or sent, and a toast reports the path
				// error.
				ToastUtil.showToast(activity.context, "上传的文件路径出错");
			}
		}
	}
}
