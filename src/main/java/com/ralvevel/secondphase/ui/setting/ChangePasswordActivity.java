/*
 * Screen for changing the login password: it binds the old, new and confirm fields and sets up a
 * title bar whose right text button is handled by ChangePasswordDialogCallback. updatePassword
 * sends UserAction_updatePassword.action with the current user id, the password stored in
 * AppConfig and the new password, then passes the reply and the new password to
 * PasswordChangeResponseCallback.
 */
package com.ralvevel.secondphase.ui.setting;

import android.os.Bundle;
import android.widget.EditText;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class ChangePasswordActivity extends BaseActivity {
    EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

    private void bindViews() {
        oldPasswordEdit = (EditText) findViewById(R.id.edit_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.edit_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.edit_password_confirm);
    }

    void updatePassword(String newPassword){
        // The same newPassword fills both password_new and password_confirm, and every value is
        // joined straight into the query string.
        String url = AppConfig.baseUrl + "UserAction_updatePassword.action?id="
                + AppConfig.userId + "&password=" + AppConfig.password + "&password_new="
                + newPassword + "&password_confirm=" + newPassword;
        RequestManager requestManager = new RequestManager();
        requestManager.setCallback(new PasswordChangeResponseCallback(this, newPassword));
        requestManager.request(context, url);
    }
    private void initTitleBar(){
        TitleBarView passwordChangeTb = (TitleBarView)findViewById(R.id.titlebar);
        passwordChangeTb.setLeftBarType(1);
        passwordChangeTb.setRightBarType(2);
        passwordChangeTb.setTitle("修改密码");
        passwordChangeTb.setRightText("完成");
        passwordChangeTb.setOnTitleBarClickListener(new ChangePasswordDialogCallback(this));
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first, because bindViews and initTitleBar both find views in
		// this layout and would get null otherwise.
		setContentView(R.layout.activity_change_password);
		bindViews();
		initTitleBar();
	}
}
