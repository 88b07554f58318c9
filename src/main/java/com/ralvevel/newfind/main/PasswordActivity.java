/*
 * Handles password entry for both a new registration and, when the "forget" extra is true, a
 * password reset that also retitles the page. access$1800 gives other classes a path to
 * sendRequest. sendRequest runs PasswordRequestTask on a thread, waits for it, and parses
 * responseBody as JSON. A return_code of "1" opens LoginActivity in reset mode, or passes user_id,
 * phone and password to MessageActivity otherwise. ShowKeyboardTask raises the keyboard shortly
 * after the page opens.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.Timer;

import org.json.JSONObject;

public class PasswordActivity extends BaseActivity {
	private Button submitButton, nextButton;
	EditText passwordEdit, confirmPasswordEdit;
	
	private TextView titleText;
	private boolean autoFocus = true;

	String responseBody, phone;
	boolean isForgetMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.password_page);
		
		nextButton = (Button) findViewById(R.id.next);
		nextButton.setOnClickListener(new PasswordBackListener(
				PasswordActivity.this));
		
		

		titleText = (TextView) findViewById(R.id.password_header_title);
		
		// 获取组件
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edit);
		submitButton = (Button) findViewById(R.id.password_submit);
		// The submit button starts with the gray style.
		submitButton.setBackgroundResource(R.drawable.button_style_gray);

		// 读取填写的手机号码
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			this.phone = extras.getString("phone");
			// getBoolean returns false when "forget" is absent, so the page defaults to
			// registration.
			this.isForgetMode = extras.getBoolean("forget");
			
			Log.d("forget", isForgetMode+"");
			
			if (isForgetMode) {
				titleText.setText("重置密码");
			}
		}

		submitButton.setOnClickListener(new PasswordSubmitListener(this));
		
		// 自动获取焦点的控件
		passwordEdit.setFocusable(true);
		passwordEdit.setFocusableInTouchMode(true);
		passwordEdit.requestFocus();
		
		// 实现自动弹出软键盘
		Timer timer = new Timer();
		// Runs ShowKeyboardTask once, 998 ms later, on the Timer's own background thread, after
		// focus has been requested on the password field.
		timer.schedule(new ShowKeyboardTask(PasswordActivity.this), 998);		
	}

	static void access$1800(PasswordActivity activity, String s) {
		activity.sendRequest(s);
	}

	/**
	 * join makes the caller wait for PasswordRequestTask, so responseBody is read only after the
	 * request thread ends. Any exception is only printed and the user sees no message, including a
	 * null body or a JSONException for a missing key.
	 */
	void sendRequest(final String url) {
		
		Log.d("url", url);
		Thread checkUpdateThread = new Thread(new PasswordRequestTask(this, url));
		
		try {
			checkUpdateThread.start();
			checkUpdateThread.join();

			 
			JSONObject jsonObj = new JSONObject(responseBody);
			String returnCode = jsonObj.getString("return_code");

			if (returnCode.equals("1")) {

				if (isForgetMode) {
					Toast.makeText(getApplicationContext(), "重置成功",
							Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(PasswordActivity.this,
							LoginActivity.class);
					startActivity(intent);
					finish();
				} else {
					// On success, finish removes this page, so Back from the next screen skips it.
					String user_id = jsonObj.getString("user_id");

					Intent intent = new Intent(PasswordActivity.this,
							MessageActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("user_id", user_id);
					bundle.putString("phone", phone);
					bundle.putString("pwd", passwordEdit.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			} else {
				// "description" is read in both modes, so a failure response without that key
				// throws before any toast appears. The reset mode ignores the server text and
				// shows a fixed message instead.
				String description = jsonObj.getString("description");
				
				if (isForgetMode) {
					Toast.makeText(PasswordActivity.this, "重置失败，请再试一次",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(PasswordActivity.this, description,
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	// 点击任意一处
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = this.getCurrentFocus();
		if (focusView != null) {
		    inputManager.hideSoftInputFromWindow(focusView.getApplicationWindowToken(),
		    		InputMethodManager.HIDE_NOT_ALWAYS);
		}
	    
		return super.onTouchEvent(event);
	}
}
