/*
 * Validates the change-password form when the "right" dialog action arrives, and "left" closes the
 * screen instead. The checks run in a fixed order and stop at the first failure, each showing its
 * own message dialog. Only when every check passes is the new password handed to the activity's
 * updatePassword.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;

class ChangePasswordDialogCallback implements StringListener {
    final ChangePasswordActivity activity;

    ChangePasswordDialogCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String action) {
        if(action.equals("left")) {
            ActivityNavigator.finishCurrent(this.activity.context);
        } else if(action.equals("right")) {
            String newPassword = this.activity.newPasswordEdit.getText().toString();
            String confirmPassword = this.activity.confirmPasswordEdit.getText().toString();
            String oldPassword = this.activity.oldPasswordEdit.getText().toString();
            if(StringUtils.isEmpty(oldPassword)) {
                DialogUtils.showMessageDialog(this.activity.context, "旧密码不能为空");
            } else if(!oldPassword.equals(AppConfig.password)) {
                DialogUtils.showMessageDialog(this.activity.context, "旧密码输入错误");
            } else if(StringUtils.isEmpty(newPassword)) {
                DialogUtils.showMessageDialog(this.activity.context, "新密码不能为空");
            } else if(newPassword.length() < 6) {
                DialogUtils.showMessageDialog(this.activity.context, "新密码长度过短");
            } else if(StringUtils.isEmpty(confirmPassword)) {
                DialogUtils.showMessageDialog(this.activity.context, "确认密码不能为空");
            } else if(!confirmPassword.equals(newPassword)) {
                DialogUtils.showMessageDialog(this.activity.context, "两次密码输入不一致");
            } else {
                this.activity.updatePassword(newPassword);
            }
        }

    }
}
