/*
 * Handles SMS verification events that arrive as messages, with the event in arg1, the result in
 * arg2 and the payload in obj. Every message first dismisses the loading dialog. With result -1,
 * event 2 shows a toast saying the code was sent. Event 3 stores the register URL in
 * activity.uploadUser and sends message 1 to uploadHandler. Any other result is treated as a
 * failure whose payload is a Throwable carrying JSON text.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
// 短信验证结果处理
class SmsVerifyResultHandler extends Handler {
    final RegisterActivity activity;
    
    SmsVerifyResultHandler(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        Log.e("result", "result=" + result);
        Log.e("event", "event=" + event);
        activity.loadingDialog.dismiss();
        if (result == -1) {
            //回调完成
            switch (event) {
                case 2: // 验证码已发送
                    Toast.makeText(activity.getApplicationContext(), "验证码已经通过手机短信发送给您，请注意查收", Toast.LENGTH_SHORT).show();
                    break;
                case 3: //提交验证码成功
                    // 上传服务器
                    String url = AppConfig.baseUrl + "RegisterAndLoginAction_register.action";
                    
                    activity.uploadUser = url;
                    // uploadUser is set before the message is sent, so it is in place when message
                    // 1 is handled.
                    activity.uploadHandler.sendEmptyMessage(1);
                    
                    break;
                default:
                    break;
            }
        } else {
            //回调失败
            String dataStr = ((Throwable) data).toString();
            // Drops the first 21 characters of the Throwable's text and parses the rest as JSON;
            // only status 518 or 520 leads to a toast.
            dataStr = dataStr.substring(21, dataStr.toString().length());
            try {
                JSONObject json = new JSONObject(dataStr);
                switch (Integer.parseInt(json.getString("status"))) {
                    case 518:	// 非法手机号
                        Toast.makeText(activity.getApplicationContext(), "您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT).show();
                        break;
                    case 520:	// 验证码错误
                        Toast.makeText(activity.getApplicationContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The stripped text is logged even when JSON parsing fails.
            Log.e("ERROR", dataStr);
        }
    }
}
