/*
 * Handles messages for SettingXiugaiActivity's image upload. A message with what 1 calls
 * activity.uploadImage. A message with what 2 carries the upload response in obj and a response
 * code in arg1, and logs them with FileUploader's elapsed time. When return_code is "1", it stores
 * the returned user_backimage or, if that is absent, user_icon in AppConfig.
 */
package com.ralvevel.newfind.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.FileUploader;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultHandler extends Handler {

    final SettingXiugaiActivity activity;

    UploadResultHandler(SettingXiugaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                activity.uploadImage();
                break;
            case 2:
                String responseInfo = "响应码：" + msg.arg1 + "\n响应信息："
                        + msg.obj + "\n耗时：" + FileUploader.getElapsedSeconds()
                        + "秒";
                Log.i("123", "修改页面------上传头像响应信息------" + responseInfo);
                Log.i("123", "------上传头像响应信息------" + msg.obj);
                // toString is called on msg.obj, so a what 2 message must carry a non-null obj.
                String jsonString = msg.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    Log.i("123", "jsonObject------return_code------"
                            + jsonObject.get("return_code"));
                    // get returns the raw JSON value, so only the string "1" matches. A numeric 1
                    // would not equal the String.
                    if (jsonObject.get("return_code").equals("1")) {
                        // user_backimage is checked first, so when both keys are present only it
                        // is stored.
                        if (jsonObject.has("user_backimage")) {
                            AppConfig.userBackImage = jsonObject
                                    .getString("user_backimage");
                            Log.i("123", "user_backimage------user_backimage------"
                                            + jsonObject
                                            .getString("user_backimage"));
                        } else if (jsonObject.has("user_icon")) {
                            AppConfig.userIcon = jsonObject.getString("user_icon");
                            Log.i("123", "user_icon------user_icon------"
                                    + jsonObject.getString("user_icon"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }
        super.handleMessage(msg);
    }

}
