/*
 * Reads every form field from the owning ChangeInfoActivity at the moment of the click and turns
 * the gender label into its code. It then hands the values to the activity's updateUserInfo. The
 * only state kept between clicks is the gender field, which each save overwrites.
 */
package com.ralvevel.secondphase.ui.activity;

import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.DebugLog;

/**
 * Title bar handler. "left" closes the screen and "right" validates the form and submits it.
 */
class ChangeInfoTitleBarClickListener implements StringListener {

    final ChangeInfoActivity activity;

    /**
     * Holds the label text first and then its code. It is reassigned on every save, so nothing
     * from an earlier click is used.
     */
    private String gender;

    ChangeInfoTitleBarClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String position) {
        // position must not be null. Values other than "left" and "right" are ignored.
        if (position.equals("left")) {
            activity.finish();
        } else if (position.equals("right")) {
            // All values are taken raw from the views. Only the nickname is checked, and none is
            // trimmed.
            String nickname = activity.nicknameEdit.getText().toString();
            gender = activity.genderText.getText().toString();
            String birthday = activity.birthdayText.getText().toString();
            String state = activity.stateText.getText().toString();
            String signature = activity.signatureEdit.getText().toString();
            String job = activity.professionText.getText().toString();
            String personalProfile = activity.profileEdit.getText().toString();
            // An empty nickname blocks the save. A nickname of only spaces is not empty and
            // passes.
            if (activity.nicknameEdit.getText().toString().equals("")) {
                Toast.makeText(activity.getApplicationContext(),
                        "请输入昵称", Toast.LENGTH_SHORT).show();
            } else {
                // The keyboard is hidden only after the check passes, so it stays up while the
                // nickname is still missing.
                activity.hideKeyboard();
                // Any label other than "男" is sent as "2", including an empty one.
                if (gender.equals("男")) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                // This URL is only logged. The request itself goes through updateUserInfo with the
                // same values.
                String url = AppConfig.baseUrl
                        + "User_infoAction_register2.action?user_id="
                        + AppConfig.userId + "&nickname=" + nickname
                        + "&gender=" + gender
                        + "&signature=" + signature
                        + "&birthday=" + birthday
                        + "&job=" + job
                        + "&state=" + state
                        + "&personal_profile=" + personalProfile;
                // For example, "男" is sent as gender "1" and "女" is sent as "2"; the other six
                // values pass through exactly as read.
                activity.updateUserInfo(nickname, gender, signature, birthday, job, state, personalProfile);
                // The line is logged only after the request has been handed to the activity.
                DebugLog.log("zzj", "请求参数===========>" + url);
            }
        }
    }
}
