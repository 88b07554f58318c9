/*
 * Drives the resend countdown on RegistrationActivity's send button. On the first tick while
 * canClick is true, it requests one SMS code for activity.phone and clears the flag. Every tick
 * disables the button and shows the seconds left. onFinish re-enables the button and sets canClick
 * back to true.
 */
package com.ralvevel.newfind.main;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.ralvevel.newfind.R;

import cn.smssdk.SMSSDK;

class ResendCountDownTimer extends CountDownTimer {

    final RegistrationActivity activity;

    public ResendCountDownTimer(RegistrationActivity activity,
                                long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendButton.setBackgroundResource(R.drawable.button_bg);
        activity.sendButton.setTextColor(Color.WHITE);
        activity.sendButton.setText("重新获取");
        activity.sendButton.setClickable(true);
        activity.canClick = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时开始时只发送一次验证码
        if (activity.canClick) {
            SMSSDK.getVerificationCode("86", activity.phone);
            activity.canClick = false;
        }
        activity.sendButton.setClickable(false);
        activity.sendButton.setTextColor(Color.GRAY);
        activity.sendButton.setBackgroundResource(R.drawable.send_click);
        // Integer division truncates, so 59500 ms left shows as 59 seconds.
        activity.sendButton.setText(millisUntilFinished / 1000 + "秒后重获");
    }
}
