/*
 * Entry screen that either restores a saved session or shows the login form. When the "islogin"
 * preference is set, the cookie, coordinates and profile values are copied into the static
 * AppConfig fields, and loginIm starts the push-alias and chat logins with callbacks bound to this
 * activity; no layout is set on that path. Otherwise the form is built, its views get
 * LoginClickListener instances, and the device id is read into a package-visible field.
 * onActivityResult reopens the location settings while GPS stays off, and touches on blank areas
 * hide the keyboard.
 */
package com.ralvevel.newfind.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.Timer;

public class LoginActivity extends BaseActivity {
	
	/**
	 * Public and static, holding 60000; it is not read in this class.
	 */
	public static int TIME = 60000;
	
	private Button loginButton;
	
	EditText phoneNumberEdit;
	
	EditText passwordEdit;
	
	private TextView forgettenText;
	
	private ImageView logoView;
	
	String userId;
	
	SharedPreferences preferences;
	
	StringBuffer cookieBuffer;
	
	String deviceId;
	
	private LocationManager locationManager;
	
	Dialog loadingDialog;
	String loginResult;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 marks a return from the location settings screen; if GPS is still off, that
		// screen opens again with the same code. The cycle continues only while results come back
		// RESULT_OK with code 1.
		if (resultCode == RESULT_OK && requestCode == 1) {
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivityForResult(intent, 1);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is built on both paths, but this class never shows it.
		loadingDialog = DialogUtils.createLoadingDialog(this, "正在登录...");
		preferences = this.getSharedPreferences("SP", Activity.MODE_PRIVATE);
		if (preferences.getBoolean("islogin", false)) {
			AppConfig.cookie = preferences.getString("cookie", "");
			// Stored coordinates are loaded only when either in-memory value is empty, so values
			// already in AppConfig are not overwritten.
			if (AppConfig.longitude.equals("") || AppConfig.latitude.equals("")) {
				AppConfig.longitude = preferences.getString("longitude", "");
				AppConfig.latitude = preferences.getString("latitude", "");
			}
			// This path skips setContentView, so the activity shows no layout of its own here.
			restoreSession();
		} else {
			setContentView(R.layout.acty_login);
			loginButton = (Button) findViewById(R.id.btn_login);
			logoView = (ImageView) findViewById(R.id.logo_apk);
			phoneNumberEdit = (EditText) findViewById(R.id.login_phonenumber_et);
			passwordEdit = (EditText) findViewById(R.id.login_password_et);
			forgettenText = (TextView) findViewById(R.id.login_forgetten_tv);
			loginButton.setOnClickListener(new LoginClickListener(LoginActivity.this));
			forgettenText.setOnClickListener(new LoginClickListener(LoginActivity.this));
			logoView.setOnClickListener(new LoginClickListener(
					LoginActivity.this));
			phoneNumberEdit.setFocusable(true);
			phoneNumberEdit.setFocusableInTouchMode(true);
			phoneNumberEdit.requestFocus();
			Timer timer = new Timer();
			// Runs once, 998 ms after the focus request above.
			timer.schedule(new LoginKeyboardTask(LoginActivity.this), 998);
			TelephonyManager tm = (TelephonyManager) this
					.getSystemService(TELEPHONY_SERVICE);

			// Read only on the form path, so on the restore path deviceId stays null.
			deviceId = tm.getDeviceId();

			Log.e("DEVICE_ID ", deviceId + " ");
		}
	}

	/**
	 * Restore session.
	 */
	private void restoreSession() {
		// Missing keys load as empty strings, so this method never leaves these AppConfig fields
		// null.
		AppConfig.userId = preferences.getString("user_id", "");
		AppConfig.nickname = preferences.getString("nickname", "");
		AppConfig.gender = preferences.getString("gender", "");
		AppConfig.signature = preferences.getString("signature", "");
		AppConfig.userIcon = preferences.getString("user_icon", "");
		// Reads user_id from the preferences again; it holds the same value just copied into
		// AppConfig.userId.
		loginIm(preferences.getString("user_id", ""));
	}

	/**
	 * Login im.
	 * 
	 * @param userId
	 *            the user id
	 */
	void loginIm(final String userId) {
		// The push alias is set to the user id and the chat login then starts. Both results arrive
		// later through callbacks that hold this activity, so their order of completion is not
		// fixed.
		JPushInterface.setAlias(getApplicationContext(), userId,
				new TagAliasResultCallback(LoginActivity.this));
		EMChatManager.getInstance().login(userId, "123456",
				new LoginChatCallback(LoginActivity.this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the JPush call in onResume below, so JPush sees every pause and resume of
		// this screen.
		JPushInterface.onPause(LoginActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(LoginActivity.this);
	}

	@Override
	/**
	 * 设置窗口滑动事件，点击空白处隐藏键盘
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// The activity receives only touches that no view consumed, which means taps on blank
		// areas. The focused view's window token lets the input method close the keyboard.
		View focus = getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Passes the event on to the default handling after the keyboard is hidden.
		return super.onTouchEvent(event);
	}

}
