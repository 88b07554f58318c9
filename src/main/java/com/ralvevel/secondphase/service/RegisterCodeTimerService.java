/*
 * Started service that only hosts the countdown. handler is static, so setHandler must be called
 * before startService, and every tick goes to the handler that was set last.
 */
package com.ralvevel.secondphase.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.ralvevel.secondphase.util.VerifyCodeTimer;

/**
 * 注册验证码倒计时服务: runs the 60 s countdown of the "get code" button and reports each tick
 * (1001) and the end (VerifyCodeTimer.finishWhat) to the handler set before the start.
 */
public class RegisterCodeTimerService extends Service {
	private static Handler handler;

	public static void setHandler(Handler handler) {
		RegisterCodeTimerService.handler = handler;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 60000 ms in steps of 1000 ms gives about 60 ticks. Each start command builds its own
		// timer with the handler current at that moment.
		new VerifyCodeTimer(60000, 1000, handler).start();
		// The system does not restart the service if it is killed during the countdown.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
