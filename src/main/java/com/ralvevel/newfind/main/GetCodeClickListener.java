/*
 * Handles the get-code button on RegistrationActivity. It hides the keyboard, reads the phone
 * field with its dashes removed and requires it to be non-empty and exactly 11 characters long. It
 * then switches on activity.checkVerifyCode. Status 1 requests an SMS code through SMSSDK with
 * country code 86, while -1, -2 and every other value each show their own toast.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

class GetCodeClickListener implements View.OnClickListener {

    final RegistrationActivity activity;

    GetCodeClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager manager = ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hiding the keyboard needs a focused view's window token, so the step is skipped when
        // nothing has focus.
        if (activity.getCurrentFocus() != null)
            // 强制自动键盘不显示
            manager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        activity.verifyCode = activity.phoneEdit.getText().toString();
        // Removes the separators that PhoneNumberTextWatcher inserts. For example, 138-1234-5678
        // becomes 13812345678, which has length 11.
        activity.verifyCode = activity.verifyCode.replaceAll("-", "");

        Log.d("Num", activity.verifyCode);

        if (!TextUtils.isEmpty(activity.verifyCode)) {// 电话号码不为空
            // Length is measured after the dashes are removed. Anything other than 11 characters
            // shows the incomplete-number toast.
            if (activity.verifyCode.length() == 11) {
                // Saved as activity.phone so that the countdown resend and the code submission use
                // the same number.
                activity.phone = activity.verifyCode;
                switch (activity.checkVerifyCode(activity.verifyCode)) {
                    case 1:
                        SMSSDK.getVerificationCode("86", activity.verifyCode);
                        break;
                    case -1:
                        Toast.makeText(activity.getApplicationContext(),
                                "您已经注册，请去登录", Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(activity.getApplicationContext(),
                                "您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(activity.getApplicationContext(),
                                "网络开小差了，请再试一次", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "电话号码未完整", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "电话不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
