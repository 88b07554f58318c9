/*
 * Handles title-bar taps on the second forgot-password screen. "left" closes it, and "right"
 * submits the typed SMS code for the phone number held by the activity.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import cn.smssdk.SMSSDK;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;

class ForgetPassword2TitleListener implements StringListener {
	final ForgetPassword2Activity activity;

	ForgetPassword2TitleListener(ForgetPassword2Activity forgetPassword2Activity) {
		this.activity = forgetPassword2Activity;
	}

	@Override
	public void onSelect(String flag) {

		if (flag.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		} else if (flag.equals("right")) {

			// Despite its name, this variable holds the verification code from codeInput, not a
			// phone number.
			String phone = activity.codeInput.getText().toString();
			// Only emptiness is checked here. The verification outcome arrives later through the
			// SMS SDK event callbacks, not as a return value.
			if (StringUtils.isEmpty(phone)) {
				ToastUtil.showToast(activity.context, "验证码不能为空");
			} else {
				// 提交验证码进行确认
			   SMSSDK.submitVerificationCode("86", activity.phone,phone );
			}
		}
		
		
		
	}
}
