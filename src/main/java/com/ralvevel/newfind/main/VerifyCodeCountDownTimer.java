/*
 * Drives the verification-code button during a countdown: the first tick while canRequestCode is
 * set sends the SMS request and clears the flag, every tick greys the button out with the seconds
 * left, and onFinish restores it and sets the flag again so the next start sends a new request.
 */
package com.ralvevel.newfind.main;

import android.graphics.Color;
import android.os.CountDownTimer;

import cn.smssdk.SMSSDK;

class VerifyCodeCountDownTimer extends CountDownTimer {
	final ForgettenActivity activity;

	public VerifyCodeCountDownTimer(ForgettenActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.requireCodeButton.setTextColor(Color.BLACK);
		activity.requireCodeButton.setText("重新获取");
		activity.requireCodeButton.setClickable(true);
		activity.canRequestCode = true;
	}

	@Override
	public void onTick(long millisUntilFinished) {
			// The flag limits the request to one per countdown, although onTick runs every
			// interval.
			if (activity.canRequestCode) {
				
				activity.phoneNumber = activity.phoneNumberEdit.getText().toString();
				activity.phoneNumber = activity.phoneNumber.replaceAll("-", "");
				SMSSDK.getVerificationCode("86", activity.phoneNumber);
				
				activity.canRequestCode = false;
			}

			activity.requireCodeButton.setClickable(false);
			activity.requireCodeButton.setTextColor(Color.GRAY);
			// Integer division floors the seconds, so 59500 ms left shows 59.
			activity.requireCodeButton.setText(millisUntilFinished / 1000 + "秒后重获");// 倒计时
																// 按钮中显示获取验证码的剩余时间

	}

}
