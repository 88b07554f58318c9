/*
 * Finishes registration in response to messages. A start message triggers the avatar upload. The
 * reply message closes the loading dialog and, on success, detaches the SMS event handlers, shows
 * a success toast and closes the screen. A failure message closes the dialog and shows an error
 * toast.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.util.DebugLog;

@SuppressLint("HandlerLeak")
// 注册处理
class SmsRegisterHandler extends Handler {
    final RegisterActivity activity;
    
    SmsRegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Message 1 starts the avatar upload; message 2 carries the server reply as text in obj;
        // message 4 is a failed upload.
        switch (msg.what) {
            case 1:
                activity.uploadAvatar();
                
                break;
            case 2:// 上传结果
                activity.loadingDialog.dismiss();
                
                String s = msg.obj.toString();
                try {
                    JSONObject obj = new JSONObject(s);
                    Object returnCode = obj.get("return_code");
                    // returnCode is compared as an object, so only a JSON string "1" matches; a
                    // numeric 1 in the reply would not count as success.
                    if (returnCode.equals("1")) {
                        // Unregistering every SMS event handler before finishing means no further
                        // SMS callbacks reach this closed screen.
                        SMSSDK.unregisterAllEventHandler();
                        Toast.makeText(activity.context, "注册成功，请登录！", Toast.LENGTH_SHORT).show();
                        ActivityNavigator.finishCurrent(activity.context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The raw reply is logged whether or not it parsed or reported success.
                DebugLog.log("JSON==>", s);
                break;
            case 4:// 上传失败
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.context, "注册失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
