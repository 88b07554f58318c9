/*
 * Handles the server reply to saving the changed profile. It parses the reply as PersonalData, and
 * on return code 1 copies the form's current values into AppConfig and the SP preferences. It then
 * either sends message 1 to the activity's handler when a captured image path exists, or closes
 * the screen with a success toast. Any other code shows a retry toast.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.PersonalData;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;

class ChangeInfoSaveCallback implements Callback {

    final ChangeInfoActivity activity;

    private final String gender;

    ChangeInfoSaveCallback(ChangeInfoActivity activity, String gender) {
        this.activity = activity;
        this.gender = gender;
    }

    @Override
    public void onResult(String result) {
        // A null result is dropped without any toast, so the user gets no feedback.
        if (result != null) {
            Gson gson = new Gson();
            activity.personalData = gson.fromJson(result, PersonalData.class);
            if (activity.personalData.getReturn_code().equals("1")) {
                // Values are read from the views when the reply arrives, so edits made while the
                // request was in flight are the ones stored; gender instead comes from the
                // constructor.
                AppConfig.nickname = activity.nicknameEdit.getText().toString();
                AppConfig.gender = gender;
                AppConfig.signature = activity.signatureEdit.getText().toString();
                AppConfig.birthday = activity.birthdayText.getText().toString();
                AppConfig.job = activity.professionText.getText().toString();
                AppConfig.state = activity.stateText.getText().toString();
                AppConfig.personalProfile = activity.profileEdit.getText()
                        .toString();

                // user_id, user_icon and user_backimage are written back from AppConfig unchanged,
                // and commit writes synchronously before the navigation below runs.
                SharedPreferences sp = activity.getSharedPreferences( "SP", Activity.MODE_PRIVATE );
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean( "islogin", true );
                editor.putString("user_id", AppConfig.userId);
                editor.putString("nickname", AppConfig.nickname);
                editor.putString("gender", AppConfig.gender);
                editor.putString("signature", AppConfig.signature);
                editor.putString("birthday", AppConfig.birthday);
                editor.putString("job", AppConfig.job);
                editor.putString("state", AppConfig.state);
                editor.putString("user_icon", AppConfig.userIcon);
                editor.putString("user_backimage", AppConfig.userBackImage);
                editor.putString("personal_profile", AppConfig.personalProfile);
                editor.commit();

                if (!StringUtils.isEmpty(activity.capturePath)) {
                    activity.handler.sendEmptyMessage(1);
                } else {
                    ActivityNavigator.finishCurrent(activity.context);
                    ToastUtil.showToast(activity.context, "修改成功");
                }
            } else {
                ToastUtil.showToast(activity.context, "数据提交失败，请重试");
            }
        }
    }
}
