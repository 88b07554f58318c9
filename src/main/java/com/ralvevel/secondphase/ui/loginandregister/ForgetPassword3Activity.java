/*
 * Final step: takes the phone number from the starting intent and lets the user enter a new
 * password twice. The title bar's "完成" action is handled by ResetPasswordTitleListener, which
 * receives this activity. submitNewPassword sends the phone number and the new password as query
 * parameters and leaves the response to ResetPasswordCallback.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Bundle;
import android.widget.EditText;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

/**
 * 忘记密码页面
 */
public class ForgetPassword3Activity extends BaseActivity {

    EditText newPasswordInput;
    EditText confirmPasswordInput;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword_step3);
        // Kept for submitNewPassword, because this screen has no phone field of its own.
        this.phone = getIntent().getStringExtra("phone");
        initTitleBar();
        initViews();
    }

    private void initViews(){
        confirmPasswordInput = (EditText) findViewById(R.id.confirmpassword);
        newPasswordInput = (EditText) findViewById(R.id.newpassword);
    }

    void submitNewPassword(String password) {
        RequestManager manager = new RequestManager();
        // Parameters are appended directly, so findPasswordUrl must already end at a point where
        // "phone=" can follow; phone P and password W give findPasswordUrl + "phone=P&password=W".
        String url = AppConfig.findPasswordUrl + "phone=" + phone + "&password="+password;
        manager.setCallback(new ResetPasswordCallback(this));
        manager.request(context, url);
    }

    // 标题栏
    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(2);
        titleBar.setTitle("忘记密码");
        titleBar.setRightText("完成");
        titleBar.setOnTitleBarClickListener(new ResetPasswordTitleListener(this));
    }

}
