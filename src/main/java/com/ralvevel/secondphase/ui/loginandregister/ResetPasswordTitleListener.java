/*
 * Handles title-bar taps on the final forgot-password screen. "left" closes it, and "right"
 * validates both password fields before the activity submits the new one.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;

class ResetPasswordTitleListener implements StringListener {
	final ForgetPassword3Activity activity;

	ResetPasswordTitleListener(ForgetPassword3Activity forgetPassword3Activity) {
		this.activity = forgetPassword3Activity;
	}

	@Override
	public void onSelect(String flag) {
		if (flag.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		} else if (flag.equals("right")) {

			String newPassword = activity.newPasswordInput.getText().toString();
			String renewPassword = activity.confirmPasswordInput.getText().toString();
			// Checks run in order and stop at the first failure. The new password must be
			// non-empty and at least 6 characters long, and the confirmation must be non-empty and
			// equal to it. For example, "abc123" with "abc124" passes the length check but fails
			// the match.
			if (StringUtils.isEmpty(newPassword)) {
				ToastUtil.showToast(activity.context, "新密码不能为空");
			} else if (newPassword.length() < 6) {
				ToastUtil.showToast(activity.context, "新密码长度过短");
			} else if (StringUtils.isEmpty(renewPassword)) {
				ToastUtil.showToast(activity.context, "确认密码不能为空");
			} else if (!renewPassword.equals(newPassword)) {
				ToastUtil.showToast(activity.context, "两次密码输入不一致");
			} else {
				// 密码提交
				activity.submitNewPassword(newPassword);
			}
		}
	}
}
