/*
 * Handles the server reply to saving the edited profile. The raw reply is logged and parsed as
 * PersonalData into the activity, and on return code 1 the form values go to AppConfig and the SP
 * preferences before the activity finishes. Any other code shows a retry toast and keeps the
 * screen open, while a null reply does nothing beyond the log.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.PersonalData;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.ToastUtil;

class DataModifySaveCallback implements Callback {

    final DataModifyActivity activity;

    DataModifySaveCallback(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        DebugLog.log("zzj", "请求成功===============》" + result);
        if (result != null) {
            Gson gson = new Gson();
            activity.personalData = gson.fromJson(result, PersonalData.class);
            if (activity.personalData.getReturn_code().equals("1")) {
                ToastUtil.showToast(activity, "修改成功");

                // Fields are read from the views when the reply arrives, and gender comes from the
                // activity field, not from a view.
                AppConfig.nickname = activity.nicknameEdit.getText().toString();
                AppConfig.gender = activity.gender;
                AppConfig.signature = activity.signatureEdit.getText().toString();
                AppConfig.birthday = activity.birthdayText.getText().toString();
                AppConfig.job = activity.jobText.getText().toString();
                AppConfig.state = activity.stateText.getText().toString();
                AppConfig.personalProfile = activity.profileEdit.getText().toString();
                SharedPreferences sp = activity.getSharedPreferences(
                        "SP", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("islogin", true);

                // user_id, user_icon and user_backimage are copied from AppConfig unchanged, and
                // gender is written from activity.gender, the same value set into AppConfig.gender
                // just above.
                editor.putString("user_id", AppConfig.userId);
                editor.putString("nickname", AppConfig.nickname);
                editor.putString("gender", activity.gender);
                editor.putString("signature", AppConfig.signature);
                editor.putString("birthday", AppConfig.birthday);
                editor.putString("job", AppConfig.job);
                editor.putString("state", AppConfig.state);
                editor.putString("user_icon", AppConfig.userIcon);
                editor.putString("user_backimage", AppConfig.userBackImage);
                editor.putString("personal_profile", AppConfig.personalProfile);
                // commit is synchronous, so the stored profile is on disk before finish closes the
                // screen.
                editor.commit();
                activity.finish();
            } else {
                ToastUtil.showToast(activity, "数据提交失败，请重试");
            }
        }
    }
}
