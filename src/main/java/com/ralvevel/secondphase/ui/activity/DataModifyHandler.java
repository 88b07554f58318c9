/*
 * Message 1 starts the activity's image upload. Message 2 carries an upload response, with a
 * response code in arg1 and the body in obj. When that body reports success, the returned image
 * value is stored in AppConfig.
 */
package com.ralvevel.secondphase.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.FileUploader;

import org.json.JSONException;
import org.json.JSONObject;

class DataModifyHandler extends Handler {

    final DataModifyActivity activity;

    DataModifyHandler(DataModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.uploadImage();
                break;
            case 2:
                // The code and elapsed time are only logged; arg1 plays no part in the success
                // check.
                String text = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj
                        + "\n" + "耗时：" + FileUploader.getElapsedSeconds() + "秒";
                Log.i("123", "修改页面------上传头像响应信息------" + text);
                Log.i("123", "------上传头像响应信息------" + msg.obj);
                String json = msg.obj.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    Log.i("123", "jsonObject------return_code------" + jsonObject.get("return_code"));
                    // Only a return_code equal to the string "1" counts; a missing key throws
                    // JSONException, which is caught below and leaves AppConfig unchanged.
                    if (jsonObject.get("return_code").equals("1")) {
                        // When the body holds both keys, only user_backimage is stored.
                        if(jsonObject.has("user_backimage")){
                            AppConfig.userBackImage = jsonObject.getString("user_backimage");
                            Log.i("123", "user_backimage------user_backimage------" + jsonObject.getString("user_backimage"));
                        } else if(jsonObject.has("user_icon")){
                            AppConfig.userIcon = jsonObject.getString("user_icon");
                            Log.i("123", "user_icon------user_icon------" + jsonObject.getString("user_icon"));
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
