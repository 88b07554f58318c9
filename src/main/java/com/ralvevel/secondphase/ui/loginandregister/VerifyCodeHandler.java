/*
 * Reacts to SMS SDK events on the second forgot-password screen; each event arrives with event in
 * arg1, result in arg2 and payload in obj. On success, a code-request event shows the phone number
 * in codeHint. A code-submit event opens ForgetPassword3Activity with the phone number and removes
 * all SDK handlers. On failure, the payload is cast to Throwable, and its text after the first 21
 * characters is parsed as JSON to choose a toast by status.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.ralvevel.secondphase.common.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeHandler  extends Handler {
	final ForgetPassword2Activity activity;

	VerifyCodeHandler(ForgetPassword2Activity forgetPassword2Activity) {
		this.activity = forgetPassword2Activity;
	}

    @Override
		public void handleMessage(Message msg) {
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			Log.e("result", "result=" + result);
			Log.e("event", "event=" + event);

			if (result == SMSSDK.RESULT_COMPLETE) {
			   switch (event) {

					case SMSSDK.EVENT_GET_VERIFICATION_CODE: {
						activity.codeHint.setText(activity.phone);

					}
                    break;

					case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE: {
						//验证成功
						Bundle bundle=new Bundle();
						bundle.putString("phone", activity.phone);
						ActivityNavigator.startActivityWithExtras(activity.context, ForgetPassword3Activity.class, bundle);
						// Unregistering after a successful submit stops further SDK events from
						// reaching this screen.
						SMSSDK.unregisterAllEventHandler();
						
					}
					break;

					default:
						break;
				}
			} else {
				// Status codes other than 518 and 520 produce no toast; the error text is still
				// logged below.
				int status = 0;
				Object objData = ((Throwable) data).toString().substring(21,
						((Throwable) data).toString().length());
				try {
					JSONObject obj = new JSONObject(objData.toString());

					String des = obj.getString("status");
					status = Integer.parseInt(des);
					switch (status) {

						case 518: {// 手机号不符合中国大陆地区规范，请检查
							Toast.makeText(activity.getApplicationContext(), "您的号码不符合中国大陆地区规范，请检查",
									Toast.LENGTH_SHORT).show();
							break;
						}
						case 520: {// 验证码输入错误
							Toast.makeText(activity.getApplicationContext(), "验证码输入错误",
									Toast.LENGTH_SHORT).show();

							break;
						}

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				Log.e("ERROR", objData.toString());

			}

		}
	}
