/*
 * Submits profile changes. doInBackground fetches the given URL with the activity's cookie buffer
 * and stores the raw reply on the activity. onPostExecute then reports the outcome on the main
 * thread. Only a JSON return_code equal to "1" counts as success. Any other code, an unparseable
 * reply or an exception during the fetch gives -1.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class UpdateInfoTask extends AsyncTask<Void, Void, Integer> {
    final SettingXiugaiActivity activity;
    private Context context;
    private String url;

    public UpdateInfoTask(SettingXiugaiActivity settingXiugaiActivity, Context context2, String str) {
        this.activity = settingXiugaiActivity;
        this.context = context2;
        this.url = str;
    }

    public Integer submitInfo(Void... voidArr) {
        try {
            this.activity.responseJson = HttpUtils.fetchResponse(this.url, this.activity.cookieBuffer);
            // JSONObject.getString also converts a numeric 1 to "1", so either form of the code
            // passes.
            if (new JSONObject(this.activity.responseJson).getString("return_code").equals("1")) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void showResult(Integer num) {
        super.onPostExecute(num);
        if (num != null) {
            if (num.intValue() == 1) {
                Toast.makeText(this.activity, "修改成功！", Toast.LENGTH_LONG).show();
                // Mode 0 is MODE_PRIVATE. The nickname, gender, signature and birthday come from
                // the edit screen's current widgets, while user_id, user_icon and user_backimage
                // are copied from AppConfig.
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("SP", 0).edit();
                edit.putString("nickname", this.activity.nicknameEdit.getText().toString());
                edit.putString("gender", this.activity.genderCode);
                edit.putString("signature", this.activity.signatureEdit.getText().toString());
                edit.putString("user_id", AppConfig.userId);
                edit.putString("user_icon", AppConfig.userIcon);
                edit.putString("birthday", this.activity.birthdayText.getText().toString());
                edit.putString("user_backimage", AppConfig.userBackImage);
                // commit writes synchronously, so the values are stored before the activity
                // finishes.
                edit.commit();
                this.activity.finish();
                return;
            }
            // On failure the screen stays open with the entered values so the user can submit
            // again.
            Toast.makeText(this.activity, "数据提交失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Integer doInBackground(Void... voidArr) {
        return submitInfo(voidArr);
    }

    @Override
    public void onPostExecute(Integer num) {
        showResult(num);
    }
}
