/*
 * First step of the forgotten-password flow: shows a phone input and a title bar whose right-hand
 * action is handled by ForgetPassword1TitleListener, which is given this activity.
 * requestVerification sends a request to a URL supplied by the caller and hands the response to a
 * PhoneCheckCallback that carries the phone number, so any follow-up to the request happens in
 * that callback.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Bundle;
import android.widget.EditText;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

/**
 * 忘记密码页面
 */
public class ForgetPassword1Activity extends BaseActivity {

    EditText phoneInput;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword_step1);

        initTitleBar();
        initViews();
    }

    private void initViews(){
        phoneInput = (EditText) findViewById(R.id.forgetpassword_input);
    }

    /**
     * Each call builds its own RequestManager, so no request state is kept on the activity between
     * calls.
     */
    final void requestVerification(String url, String phone) {
        RequestManager manager = new RequestManager();
        manager.setCallback(new PhoneCheckCallback(this, phone));
        manager.request(context, url);
    }

    // 标题栏
    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(2);
        titleBar.setTitle("忘记密码");
        titleBar.setRightText("下一步");
        titleBar.setOnTitleBarClickListener(new ForgetPassword1TitleListener(this));
    }


}
