/*
 * Handles SMSSDK callbacks sent as messages, with the event in arg1, the result in arg2 and any
 * error in obj. A completed submit shows a toast, schedules the password screen one second later,
 * and unregisters SMS handlers if they were registered. A completed code request shows a toast
 * and, while canSubmit is true, schedules the verification layout. Failures parse a JSON status
 * out of the error text.
 */
package com.ralvevel.newfind.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeHandler extends Handler {

	final RegistrationActivity activity;

	SmsCodeHandler(RegistrationActivity activity){
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int event = msg.arg1;
		int result = msg.arg2;
		Object data = msg.obj;
		Log.e("result", "result="+result);
		Log.e("event", "event="+event);
		if (result == SMSSDK.RESULT_COMPLETE) {
			if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
				Toast.makeText(activity.getApplicationContext(),"验证成功", Toast.LENGTH_SHORT).show();
				// 跳转到密码页面
				new Timer().schedule(new GoPasswordTask(this),1000);

				if (activity.handlerRegistered) {
					SMSSDK.unregisterAllEventHandler();
				}
			} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 获取验证码成功
				Toast.makeText(activity.getApplicationContext(),
						"验证码已经通过手机短信发送给您，请注意查收", Toast.LENGTH_SHORT)
						.show();

				//倒计时
				if(activity.canSubmit) {
					// Clearing canSubmit before scheduling means a repeated code request does not
					// build the verification layout again.
					activity.canSubmit = false;
					Timer timer = new Timer();
					TimerTask timerTask = new ShowRegisterViewTask(this);
					timer.schedule(timerTask, 1000);
				}
			}
		} else {
			// The first 21 characters of the throwable's string form are dropped before JSON
			// parsing; status 518 or 520 shows a toast, and any other status is only logged.
			String str = ((Throwable) data).toString().substring(21,
					((Throwable) data).toString().length());
			try {
				JSONObject temp;
				temp = new JSONObject(str);
				int errorController = Integer
						.parseInt(temp.getString("status"));
				switch (errorController) {
				case 518:
					Toast.makeText(activity.getApplicationContext(),
							"您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT)
							.show();
					break;
				case 520:
					Toast.makeText(activity.getApplicationContext(),
							"验证码输入错误", Toast.LENGTH_SHORT).show();

					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			Log.e("ERROR", str);

		}
	}

}
