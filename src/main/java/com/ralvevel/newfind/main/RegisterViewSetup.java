/*
 * Runs on the UI thread to switch the registration activity to the verification-code layout and
 * rebind its fields to the new views. It also creates a 60-second countdown with one-second ticks.
 * The register and resend buttons share VerifyCodeClickListener, which tells them apart by view.
 * The code field takes focus, and the keyboard is requested 998 ms later by ShowSoftInputTask.
 */
package com.ralvevel.newfind.main;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvevel.newfind.R;

import java.util.Timer;
import java.util.TimerTask;

class RegisterViewSetup implements Runnable {

	final ShowRegisterViewTask task;

	RegisterViewSetup(ShowRegisterViewTask task){
		this.task = task;
	}

	@Override
	public void run() {
		// setContentView must come before the findViewById calls, because those ids belong to the
		// new layout.
		task.handler.activity.setContentView(R.layout.activity_verification_rt);

		task.handler.activity.sendButton = (Button) task.handler.activity.findViewById(R.id.btn_resend_code);
		task.handler.activity.codeEdit = (EditText) task.handler.activity.findViewById(R.id.edt_code);
		task.handler.activity.registerButton = (Button) task.handler.activity.findViewById(R.id.btn_register);
		task.handler.activity.timerText = (TextView) task.handler.activity.findViewById(R.id.duration);
		// The duration view starts out showing the activity's verifyCode value.
		task.handler.activity.timerText.setText(task.handler.activity.verifyCode);
		task.handler.activity.countdown = new ResendCountDownTimer(task.handler.activity,60000,1000);
		task.handler.activity.sendButton.setTextColor(Color.WHITE);
		task.handler.activity.sendButton.setText("重新获取");

		task.handler.activity.backButton = (Button) task.handler.activity.findViewById(R.id.btn_finish);

		task.handler.activity.registerButton.setOnClickListener(new VerifyCodeClickListener(task.handler.activity));
		task.handler.activity.sendButton.setOnClickListener(new VerifyCodeClickListener(task.handler.activity));

		task.handler.activity.codeEdit.setFocusable(true);  
		task.handler.activity.codeEdit.setFocusableInTouchMode(true);  
		task.handler.activity.codeEdit.requestFocus(); 
		Timer timer = new Timer();
		TimerTask timerTask = new ShowSoftInputTask(this);
		timer.schedule(timerTask,998);
	}

}
