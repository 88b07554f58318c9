/*
 * Counts down for a verification-code button and reports each tick and the end to a Handler, as
 * messages whose obj is the label text to show.
 */
package com.ralvevel.secondphase.util;

import android.os.CountDownTimer;
import android.os.Handler;

import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;

public class VerifyCodeTimer extends CountDownTimer {
	
	/**
	 * Static, so every new timer replaces the handler for all existing timers too.
	 */
	private static Handler handler;
	/**
	 * Public and mutable, so changing it alters the what code of every later finish message.
	 */
	public static int finishWhat = 1002;
	public VerifyCodeTimer(long millisInFuture, long countDownInterval,Handler handler) {
		super(millisInFuture, countDownInterval);
		VerifyCodeTimer.handler = handler;
	}

	@Override
	public void onFinish() {
		if (handler != null) {
			handler.obtainMessage(finishWhat, "获取验证码").sendToTarget();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Sends what 1001 with the whole seconds left, truncated by integer division so that 59999
		// ms shows 59; the remaining millis go to LoginActivity.lastClickTime only while a handler
		// is set.
		if (handler != null) {
			handler.obtainMessage(1001, "获取验证码(" + millisUntilFinished / 1000
					+ ")").sendToTarget();
			LoginActivity.lastClickTime =millisUntilFinished;
		}
	}
}
