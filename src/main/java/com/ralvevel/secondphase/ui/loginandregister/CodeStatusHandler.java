/*
 * Updates the register screen's code button from timer messages. A message with what 1001 carries
 * the countdown label to show on a disabled button. The timer's finish message restores the
 * button, stops the service started with activity.pendingIntent and clears
 * LoginActivity.lastClickTime.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.util.VerifyCodeTimer;

@SuppressLint("HandlerLeak")
// 获取验证码按钮状态处理
class CodeStatusHandler extends Handler {
    final RegisterActivity activity;
    
    CodeStatusHandler(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message message) {
        if (message.what == 1001) {
            activity.nextButton.setText(message.obj.toString());
            activity.nextButton.setBackgroundResource(R.drawable.verifying_code_button_shape);
            activity.nextButton.setEnabled(false);
            
            System.out.println(message.obj.toString() + "====");
        } else if (message.what == VerifyCodeTimer.finishWhat) {
            activity.nextButton.setEnabled(true);
            activity.nextButton.setText(message.obj.toString());
            activity.nextButton.setBackgroundResource(R.drawable.blue_rectangle_selector);
            
            // Stops the service using the same intent that RegisterCodeCallback stored on the
            // activity when it started it.
            activity.stopService(activity.pendingIntent);
            
            LoginActivity.lastClickTime = 0;
        }
    }
}
