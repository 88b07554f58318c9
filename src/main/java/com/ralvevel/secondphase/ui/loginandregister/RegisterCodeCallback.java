/*
 * Handles the server's reply to the phone-number check that comes before an SMS code is sent. The
 * JSON reply is parsed into activity.registerBean and reduced to activity.selectedIndex: 1 when
 * return_code is "1" and the number is not yet registered, -1 when it is registered, and -2 when
 * return_code is anything else. Only case 1 hands captureHandler to the countdown service, starts
 * that service and asks SMSSDK for a code.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.content.Intent;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.RegisterBean;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.service.RegisterCodeTimerService;

// 验证码网络请求回调（开始验证码倒计时）
class RegisterCodeCallback implements Callback {
    final RegisterActivity activity;
    private final String phoneNumber;
    
    RegisterCodeCallback(RegisterActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }
    
    @Override
    public void onResult(String response) {
        if (response != null) {
            Gson gson = new Gson();
            // The parsed bean is stored on the activity, replacing any earlier reply.
            activity.registerBean = gson.fromJson(response, RegisterBean.class);
            if (activity.registerBean.getReturn_code().equals("1")) {
                if (!activity.registerBean.isFlg()) {
                    activity.selectedIndex = 1;// 手机号码未被注册
                    
                    RegisterCodeTimerService.setHandler(activity.captureHandler);
                    
                    activity.pendingIntent = new Intent(activity.context, RegisterCodeTimerService.class);
                    // The button is disabled at once; CodeStatusHandler keeps it disabled on each
                    // 1001 message and re-enables it on finish.
                    activity.nextButton.setEnabled(false);
                    
                    activity.startService(activity.pendingIntent);
                } else {
                    activity.selectedIndex = -1;// 用户已经注册
                }
            } else {
                activity.selectedIndex = -2;// 非法手机号
            }
            
            switch (activity.selectedIndex) {
                case -2:	// 非法手机号
                    Toast.makeText(activity.getApplicationContext(), "您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT).show();
                    break;
                case -1:	// 用户已经注册
                    Toast.makeText(activity.getApplicationContext(), "您已经注册，请去登录", Toast.LENGTH_SHORT).show();
                    break;
                case 1:		// 发送验证码
                    // Requests the code with country code "86", the mainland-China prefix that the
                    // -2 message refers to.
                    SMSSDK.getVerificationCode("86", phoneNumber);
                    break;
                default:
                    Toast.makeText(activity.getApplicationContext(), "网络开小差了，请再试一次", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
