/*
 * Routes ChangeInfoActivity messages: code 1 starts the avatar upload, and code 2 carries a JSON
 * reply that, on success, shows a toast and closes the screen.
 */
package com.ralvevel.secondphase.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeInfoHandler extends Handler
{
	final ChangeInfoActivity activity;

	ChangeInfoHandler(ChangeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.uploadAvatar();
			break;
		case 2:
			String json = msg.obj.toString();
			try {
				// If return_code is absent, get throws a JSONException, which lands in the catch.
				// Only a string value "1" matches; a numeric 1 comes back as an Integer and leaves
				// the screen open.
				JSONObject jsonObj = new JSONObject(json);
				// 网络请求成功
				if (jsonObj.get("return_code").equals("1")) {
					ToastUtil.showToast(activity.context, "修改成功");
					ActivityNavigator.finishCurrent(activity.context);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		
		super.handleMessage(msg);
	}
}
