/*
 * Second step: reads the phone number passed in the starting intent, initialises the Mob SMS SDK
 * with the app key and secret, registers an SmsEventHandler bound to this activity, and asks the
 * SDK to send a verification code to that number with country code 86. The title bar's clicks go
 * to ForgetPassword2TitleListener. codeHint, codeInput and handler are package-visible fields that
 * the helper classes in this package can reach.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

/**
 * 忘记密码页面
 */
public class ForgetPassword2Activity extends BaseActivity {

    String phone;

    TextView codeHint;
    EditText codeInput;

    private String appKey = "YOUR_SMSSDK_APP_KEY";
    private String appSecret = "YOUR_SMSSDK_APP_SECRET";

    Handler handler = new VerifyCodeHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword_step2);
        // Must be read before initSmsSdk runs, because the verification code request uses this
        // value; a missing extra leaves it null.
        this.phone = getIntent().getStringExtra("phone");

        initTitleBar();
        initViews();
        initSmsSdk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the event handler registered in initSmsSdk, so SDK events stop reaching this
        // destroyed activity.
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Mob短信
     */
    private void initSmsSdk(){
        // 初始化短信SDK
        SMSSDK.initSDK(this, appKey, appSecret);
        SMSSDK.registerEventHandler(new SmsEventHandler(this));
        // 发送验证码
        SMSSDK.getVerificationCode("86", phone);
    }

    private void initViews(){
        codeHint = (TextView) findViewById(R.id.codeinputhint);
        codeInput = (EditText) findViewById(R.id.codeinput);
    }

    // 标题栏
    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(2);
        titleBar.setTitle("忘记密码");
        titleBar.setRightText("下一步");
        titleBar.setOnTitleBarClickListener(new ForgetPassword2TitleListener(this));
    }

}
