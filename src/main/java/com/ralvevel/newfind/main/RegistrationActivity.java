/*
 * Runs the phone-number step of registration: the user types a number, asks for an SMS code and
 * moves on with the next button. onCreate wires the listeners, shows the user agreement as a
 * tappable link, focuses the phone field and schedules ShowRegistrationInputTask. It then
 * initialises SMSSDK and registers RegistrationEventHandler, which onDestroy removes.
 * checkVerifyCode asks the server whether a number is already registered and blocks its caller
 * until the answer arrives.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ralvevel.secondphase.common.BaseActivity;

import java.util.Timer;

import org.json.JSONObject;

public class RegistrationActivity extends BaseActivity {
	Button backButton,sendButton;
	Button registerButton;
	private Button nextButton;
	private Button getCodeButton;
	private TextView agreementText;
	TextView timerText;
	EditText phoneEdit;
	EditText codeEdit;
	boolean canClick = true;
	private String appKey = "YOUR_SMSSDK_APP_KEY";
	private String appSecret = "YOUR_SMSSDK_APP_SECRET";
	/**
	 * Read from the extras. When true, the back key opens LoginActivity before this screen
	 * finishes.
	 */
	boolean isWelcome;
	ResendCountDownTimer countdown;
	Handler handler = new SmsCodeHandler(this);
	String responseBody;
	String phone;
	String verifyCode;
	boolean handlerRegistered;
	/**
	 * Set back to true in onCreate, onResume and onRestart, so any false value it was given is
	 * cleared whenever the screen returns.
	 */
	boolean canSubmit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_new);
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			isWelcome = bundle.getBoolean("isWelcome");
		}
		nextButton = (Button)findViewById(R.id.next_button);
		nextButton.setOnClickListener(new RegistrationBackListener(this));
		canSubmit = true;
		phoneEdit = (EditText) findViewById(R.id.phone_number);
		agreementText = (TextView) findViewById(R.id.user_agreement);
		getCodeButton = (Button) findViewById(R.id.get_verify_code);
		agreementText.setText(Html.fromHtml("<a href=\"http://app.example/user.html\">《用户协议》</a>"));
		// Without LinkMovementMethod the anchor would render but not respond to taps.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		phoneEdit.setFocusable(true);
		phoneEdit.setFocusableInTouchMode(true);
		phoneEdit.requestFocus();
		// Runs once after 998 ms, on the Timer's own thread rather than the UI thread.
		new Timer().schedule(new ShowRegistrationInputTask(this), 998);
		phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(this));
		getCodeButton.setOnClickListener(new GetCodeClickListener(this));
		//初始化短信sdk
		SMSSDK.initSDK(this, appKey, appSecret);
		//注册eventhandler
		SMSSDK.registerEventHandler(new RegistrationEventHandler(this));
	}
	
	@Override
	protected void onDestroy() {
		// Removes every registered SMSSDK event handler, not only the one added in onCreate.
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			if (!isWelcome) {
				this.finish();
			}else {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				this.finish();
			}
		}
		// After finishing, the back event still goes to super.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		canSubmit = true;
		super.onResume();
	}
	@Override
	protected void onRestart() {
		canSubmit = true;
		super.onRestart();
	}
	// 1: 未注册; -1: 已注册; -2: 请求失败
	int checkVerifyCode(String phoneNumber){
		// Starts CheckRegisteredRunnable and join()s it, then reads the reply from responseBody. A
		// return_code of "1" gives 1 when flg is "false" and -1 otherwise, so
		// {"return_code":"1","flg":"true"} gives -1; any other code gives -2. Any exception,
		// including a null or non-JSON responseBody, an interruption or a missing key, leaves the
		// result at 0.
		int isValid = 0;
		Thread thread = new Thread(new CheckRegisteredRunnable(this, phoneNumber));
		try {
			thread.start();
			thread.join();
			Log.d("result", responseBody);
			JSONObject obj = new JSONObject(responseBody);
			String flg = obj.getString("flg");
			if (obj.getString("return_code").equals("1")) {
				isValid = flg.equals("false") ? 1 : -1;
			}else {
				isValid = -2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isValid;
	}
}
