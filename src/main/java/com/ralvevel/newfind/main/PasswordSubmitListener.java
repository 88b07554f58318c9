/*
 * Checks the two password fields and sends either a password reset or a first-step registration
 * request through the activity's sendRequest. Both fields must hold at least six characters and be
 * equal; otherwise both are cleared and a toast explains why. The activity's isForgetMode chooses
 * the endpoint and suppresses the completion toast.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

class PasswordSubmitListener implements View.OnClickListener {

	final PasswordActivity activity;

	PasswordSubmitListener(PasswordActivity passwordActivity) {
		this.activity = passwordActivity;
	}
	@Override
	public void onClick(View arg0) {
		// length() counts the characters in each field, so "12345" is rejected and "123456"
		// passes.
		if ((activity.confirmPasswordEdit.length() < 6)
				|| (activity.passwordEdit.length() < 6)) {
			Toast.makeText(activity.getApplicationContext(), "您输入密码长度过短，请重新输入",
					Toast.LENGTH_SHORT).show();
			activity.passwordEdit.setText("");
			activity.confirmPasswordEdit.setText("");
		} else {
			if (activity.passwordEdit.getText().toString()
					.equals(activity.confirmPasswordEdit.getText().toString())) {
				String password;
				String confirmPassword;
				if (!activity.isForgetMode) {
					Toast.makeText(activity.getApplicationContext(), "密码输入完毕",
							Toast.LENGTH_SHORT).show();
				}
				password = activity.passwordEdit.getText().toString();
				confirmPassword = activity.confirmPasswordEdit.getText().toString();
				String url;
				// Reset mode sends only the phone and the confirmation value, which equals
				// password at this point. Register mode sends both values plus
				// register_origin_flg=1.
				if (activity.isForgetMode) {
					url = AppConfig.baseUrl +
							"UserAction_findPassword.action?"
							+ "phone=" + activity.phone + "&password="
							+ confirmPassword;
				} else {
					url = AppConfig.baseUrl + "UserAction_register1.action?"
							+ "phone=" + activity.phone + "&password=" + password
							+ "&password_confirm=" + confirmPassword
							+ "&register_origin_flg=" + "1";
				}
				activity.sendRequest(url);
			} else {
				Toast.makeText(activity.getApplicationContext(), "您两次输入密码不一致，请重新输入",
						Toast.LENGTH_SHORT).show();
				activity.passwordEdit.setText("");
				activity.confirmPasswordEdit.setText("");
			}
		}
	}
}
