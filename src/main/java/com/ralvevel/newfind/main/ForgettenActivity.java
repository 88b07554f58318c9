/*
 * Screen that collects a phone number and an SMS verification code. onCreate builds the views,
 * creates a countdown object, initializes SMSSDK and registers an event handler for its callbacks,
 * then attaches a text watcher and click listeners that all receive this activity. Those helper
 * classes use the package-visible fields such as phoneNumber, canRequestCode and countDownTimer,
 * so these fields are shared state. The SDK is initialized before the handler is registered, and
 * onDestroy removes the handlers again.
 */
package com.ralvevel.newfind.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.Timer;

public class ForgettenActivity extends BaseActivity  {
	
	private Button backButton;
	
	EditText phoneNumberEdit;
	
	EditText verifyCodeEdit;
	
	Button requireCodeButton;
	
	private Button nextStepButton;
	
	private String appKey = "YOUR_SMSSDK_APP_KEY";
	
	private String appSecret = "YOUR_SMSSDK_APP_SECRET";
	
	/**
	 * Package-visible so helper classes in the package can read and change it; it starts true.
	 */
	boolean canRequestCode = true;
	
	VerifyCodeCountDownTimer countDownTimer;

	String phoneNumber;

	/**
	 * Built during field initialization with this activity, so it exists before onCreate runs.
	 */
	Handler handler = new SmsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acty_forgetten);
		backButton = (Button) findViewById(R.id.forgetten_back_btn);
		backButton.setOnClickListener(new ForgettenBackClickListener(ForgettenActivity.this));
		phoneNumberEdit = (EditText) findViewById(R.id.forgetten_phonenumber_et);
		verifyCodeEdit = (EditText) findViewById(R.id.forgetten_vercode_et);
		nextStepButton = (Button) findViewById(R.id.forgetten_next_step_btn);
		requireCodeButton = (Button) findViewById(R.id.forgetten_require_vercode_btn);
		// 60000 ms in total with a tick every 1000 ms, which gives 60 ticks; the timer is created
		// here but not started.
		countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);
		//注册短信模组，和正式过程中消息回调
		SMSSDK.initSDK(this, appKey, appSecret);
		EventHandler eh1 = new SmsEventHandler(ForgettenActivity.this);
		SMSSDK.registerEventHandler(eh1);
		phoneNumberEdit.setFocusable(true);
		phoneNumberEdit.setFocusableInTouchMode(true);
		phoneNumberEdit.requestFocus();
		Timer timer = new Timer();
		// Runs the keyboard task once, 998 ms after the focus request above.
		timer.schedule(new ForgettenKeyboardTask(ForgettenActivity.this), 998);
		// 为号码输入框添加字符变化事件（即输入事件）
		phoneNumberEdit.addTextChangedListener(new ForgettenPhoneNumberTextWatcher(
				ForgettenActivity.this));
		requireCodeButton.setOnClickListener(new ForgettenClickListener(
				ForgettenActivity.this));
		nextStepButton.setOnClickListener(new ForgettenClickListener(
				ForgettenActivity.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters every SMSSDK event handler, not only eh1, so no SDK callback reaches this
		// destroyed activity.
		SMSSDK.unregisterAllEventHandler();
	}

}
