/*
 * One listener serves several views by switching on the clicked view's id; ids not listed fall
 * through and do nothing.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;

/**
 * Clicks of the login screen: the login button runs LoginTask, the forgotten-password text opens
 * ForgettenActivity and the logo opens RegistrationActivity.
 */
class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Both fields must hold text, or a short toast asks for phone number and password and
			// no request starts; whitespace alone counts as text.
			if (TextUtils.isEmpty(activity.phoneNumberEdit.getText())
					|| TextUtils.isEmpty(activity.passwordEdit.getText())) {
				Toast.makeText(activity, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
				return;
			}
			// A new task on every click, since an AsyncTask can be executed only once.
			new LoginTask(activity).execute(new Integer[0]);
			break;
		case R.id.login_forgetten_tv:
			activity.startActivity(new Intent(activity, ForgettenActivity.class));
			break;
		case R.id.logo_apk:
			activity.startActivity(new Intent(activity, RegistrationActivity.class));
			break;
		}
	}
}
