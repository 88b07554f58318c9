/*
 * Receives the server's reply to the registered-phone check from the first forgot-password screen.
 * If the number is registered, it opens the second screen with the phone number in its extras. A
 * null reply, or a return_code other than "1", shows nothing.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Bundle;

import com.ralvevel.secondphase.bean.RegisterBean;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

class PhoneCheckCallback implements Callback {
	private final String phone;
	final ForgetPassword1Activity activity;

	PhoneCheckCallback(ForgetPassword1Activity forgetPassword1Activity, String phone) {
		this.activity = forgetPassword1Activity;
		this.phone = phone;
	}

	@Override
	public void onResult(String json) {

		if (json != null) {

			com.google.gson.Gson parser = new com.google.gson.Gson();
			RegisterBean sv = parser.fromJson(json, RegisterBean.class);

			if (sv.getReturn_code().equals("1")) {

				// A false flg means the number is not registered, so the reset flow stops here
				// with a toast.
				if (!sv.isFlg()) {

					ToastUtil.showToast(activity.context, "您的手机号尚未注册");
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("phone", phone);
					ActivityNavigator.startActivityWithExtras(activity.context,
							ForgetPassword2Activity.class, bundle);

				}
			}

		}

	}

}
