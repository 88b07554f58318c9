/*
 * Handles the back and submit buttons of SettingMimaActivity. Submit requires all three password
 * fields to hold at least 6 characters and the new and confirm fields to match. If either check
 * fails, it shows a toast and clears all three fields. Otherwise it builds an updatePassword URL
 * and hands it to activity.changePassword.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

class PasswordClickListener implements View.OnClickListener {

    final SettingMimaActivity activity;

    PasswordClickListener(SettingMimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_mima_back:
                activity.finish();
                break;
            case R.id.setting_mima_submit:

                // Example: old abcdef, new abc12 and confirm abc12 fail here, because the new
                // field has only 5 characters.
                if (activity.confirmPwdEdit.length() < 6
                        || activity.newPwdEdit.length() < 6
                        || activity.oldPwdEdit.getText().toString().length() < 6) {
                    Toast.makeText(activity.getApplicationContext(),
                            "您输入密码长度过短，请重新输入", Toast.LENGTH_SHORT).show();

                    // 密码输入框恢复到空白
                    activity.oldPwdEdit.setText("");
                    activity.newPwdEdit.setText("");
                    activity.confirmPwdEdit.setText("");

                    break;
                } else if (!activity.newPwdEdit.getText().toString()
                        .equals(activity.confirmPwdEdit.getText().toString())) {

                    // Reached only when every length check passes. The comparison is exact, so any
                    // differing character, including a space, counts as a mismatch.
                    Toast.makeText(activity.getApplicationContext(),
                            "您两次输入密码不一致，请重新输入", Toast.LENGTH_SHORT).show();

                    // 密码输入框恢复到空白
                    activity.oldPwdEdit.setText("");
                    activity.newPwdEdit.setText("");
                    activity.confirmPwdEdit.setText("");
                    break;

                } else { // 输入密码正确，发起网络请求，修改密码
                    Toast.makeText(activity.getApplicationContext(), "密码输入完毕",
                            Toast.LENGTH_SHORT).show();
                    final String querySurfix;
                    // phone holds the new-password text and password holds the confirmation text.
                    // Both go into the query below.
                    String phone = activity.newPwdEdit.getText().toString();
                    String password = activity.confirmPwdEdit.getText()
                            .toString();

                    // The query carries the user id, the old password, the new password and the
                    // confirmation, in that order.
                    querySurfix = AppConfig.baseUrl + "UserAction_updatePassword"
                            + ".action?" + "id=" + AppConfig.userId + "&"
                            + "password=" + activity.oldPwdEdit.getText().toString() + "&"
                            + "password_new=" + phone + "&"
                            + "password_confirm=" + password;

                    activity.changePassword(querySurfix);
                }
                break;
        }
    }
}
