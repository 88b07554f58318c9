/*
 * Handles title-bar taps on the first forgot-password screen. "left" closes the screen. "right"
 * validates the typed phone number and then asks the activity to check it with the server. Other
 * flags are ignored, and a null flag throws, because equals is called on it.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;

class ForgetPassword1TitleListener implements StringListener {
	final ForgetPassword1Activity activity;

	ForgetPassword1TitleListener(ForgetPassword1Activity forgetPassword1Activity) {
		this.activity = forgetPassword1Activity;
	}

	@Override
	public void onSelect(String flag) {
		if (flag.equals("left")) {

			ActivityNavigator.finishCurrent(activity.context);
		} else if (flag.equals("right")) {

			String phone = activity.phoneInput.getText().toString();
			if (StringUtils.isEmpty(phone)) {
				ToastUtil.showToast(activity.context, "请输入手机号");
			} else if (phone.length() < 11) {
				ToastUtil.showToast(activity.context, "请输入正确的手机号");
			} else {
				String url = AppConfig.baseUrl
						+ "UserAction_isRegisted.action?phone=" + phone;
				activity.requestVerification(url, phone);
			}
		}
	}
}
