/*
 * Handles the two buttons of the password-reset screen: the code button starts the activity's
 * countdown timer, whose first tick sends the SMS request, and the next-step button submits the
 * typed code through SMSSDK under country code 86.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;

import cn.smssdk.SMSSDK;

class ForgettenClickListener implements View.OnClickListener{

	final ForgettenActivity activity;
	
	ForgettenClickListener(ForgettenActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgetten_require_vercode_btn:

			// Length 13 fits a hyphenated mainland number such as 138-1234-5678 (11 digits plus
			// two hyphens).
			if (activity.phoneNumberEdit.getText().toString().length()==13) {
					
				activity.countDownTimer.start();
				
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT)
						.show();
			}

			break;
			
		case R.id.forgetten_next_step_btn:

			activity.phoneNumber = activity.phoneNumberEdit.getText().toString();
			// Needs the same 13-character phone field and a 4-character code; hyphens are then
			// stripped, so 138-1234-5678 is sent as 13812345678.
			if (activity.phoneNumber.length()==13 && activity.verifyCodeEdit.getText().toString().length()==4) {
				//判断验证码是否正确 
				activity.phoneNumber = activity.phoneNumber.replaceAll("-", "");
				SMSSDK.submitVerificationCode("86", activity.phoneNumber, activity.verifyCodeEdit.getText().toString());
				
		
			} else {
				Toast.makeText(activity.getApplicationContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
				
			}
			break;
			
		}
		
	}

}
