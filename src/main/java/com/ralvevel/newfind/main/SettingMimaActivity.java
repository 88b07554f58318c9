/*
 * Lets the user change a password. onCreate attaches PasswordClickListener to both the back and
 * submit buttons, focuses the old-password field and schedules SettingMimaKeyboardTask to run
 * after 998 ms. changePassword runs UpdatePasswordRunnable on a worker thread, then parses the
 * JSON left in responseJson: a return_code of "1" shows a success toast and closes the screen, and
 * any other code shows a retry toast. Touching the screen hides the soft keyboard.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.Timer;

import org.json.JSONObject;

public class SettingMimaActivity extends BaseActivity {

	private Button backButton;
    private Button submitButton;
    private boolean submitting=false;
	EditText oldPwdEdit,newPwdEdit,confirmPwdEdit;
    String responseJson;
	/**
	 * Only newPwd and the stored cookie are handed to the runnable; the local named logonNameStr
	 * holds newPwd, and a missing cookie becomes an empty buffer.
	 */
	void changePassword(final String newPwd) {

        SharedPreferences sp = getSharedPreferences("SP", Context.MODE_PRIVATE);
		StringBuffer cookieBuffer = new StringBuffer(sp.getString("cookie", ""));
		String logonNameStr = newPwd;
	
		
		Runnable rb=new UpdatePasswordRunnable(this, logonNameStr, cookieBuffer);
		Thread t=new Thread(rb);
		
		try {
			// 等待请求线程写入 responseJson
			t.start();
			// The caller waits here for the whole request, so responseJson is parsed only after
			// the worker has ended rather than while it may still be null.
			t.join();
			JSONObject result=new JSONObject(responseJson);
			if(result.getString("return_code").equals("1"))
    		{
    			 //修改成功
    			Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
    			finish();
    		}else
    		{
    			Toast.makeText(SettingMimaActivity.this, "修改失败，请再试一次", Toast.LENGTH_SHORT).show();
    		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_mima);

		backButton=(Button)this.findViewById(R.id.setting_mima_back);
		oldPwdEdit=(EditText)this.findViewById(R.id.setting_edit_oldmima);
		newPwdEdit=(EditText)this.findViewById(R.id.setting_edit_newmima);
		confirmPwdEdit=(EditText)this.findViewById(R.id.setting_edit_renewpwd);
		submitButton=(Button)this.findViewById(R.id.setting_mima_submit);
		
        submitButton.setOnClickListener(new PasswordClickListener(this));
        
        oldPwdEdit.setFocusable(true);  
        oldPwdEdit.setFocusableInTouchMode(true);  
        oldPwdEdit.requestFocus();  
        
        backButton.setOnClickListener(new PasswordClickListener(this));
        // Timer runs the task on its own background thread, not on the UI thread.
        Timer timer2 = new Timer();  
        timer2.schedule(new SettingMimaKeyboardTask(this), 998);  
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
    public boolean onTouchEvent(MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view holds focus; hiding is then skipped.
            if (SettingMimaActivity.this.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(SettingMimaActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return super.onTouchEvent(event);
    }
}
