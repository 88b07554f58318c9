/*
 * Handles the resend and register buttons of RegistrationActivity. Resend starts
 * activity.countdown. Register hides the keyboard and submits the typed code for activity.phone to
 * SMSSDK with country code 86. If the code field is empty, it shows a toast instead.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralvevel.newfind.R;

import cn.smssdk.SMSSDK;

class VerifyCodeClickListener implements View.OnClickListener {

    final RegistrationActivity activity;

    VerifyCodeClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resend_code:
                activity.countdown.start();
                break;
            case R.id.btn_register:

                InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                // The keyboard can only be hidden through a focused view's window token, so this
                // is skipped when nothing has focus.
                if (activity.getCurrentFocus() != null)
                    manager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (!TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
                    // activity.phone is the number saved by the get-code click. The verification
                    // result is not returned from this call.
                    SMSSDK.submitVerificationCode("86", activity.phone, activity.codeEdit.getText().toString());
                } else {
                    Toast.makeText(
                            activity.getApplicationContext(), "请输入验证码",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
