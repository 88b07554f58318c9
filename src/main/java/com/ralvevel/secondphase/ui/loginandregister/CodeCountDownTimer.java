/*
 * Drives the register screen's code button through a countdown: each tick shows the seconds left
 * and keeps the button disabled, and the finish restores its label, background and clickability
 * and clears LoginActivity.lastClickTime.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.CountDownTimer;

import com.ralvevel.secondphase.R;

// 验证码倒计时器
class CodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;
    
    CodeCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        activity.nextButton.setEnabled(true);
        
        activity.nextButton.setText("获取验证码");
        activity.nextButton.setBackgroundResource(R.drawable.blue_rectangle_selector);
        
        LoginActivity.lastClickTime = 0;
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms remaining shows as "(59)".
        activity.nextButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        activity.nextButton.setBackgroundResource(R.drawable.blue_rectangle_selector);
        activity.nextButton.setEnabled(false);
    }
}
