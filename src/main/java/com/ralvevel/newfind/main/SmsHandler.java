/*
 * Handles SMS verification messages posted by SmsEventHandler, with arg1 as event and arg2 as
 * result. A result of -1 counts as success. Event 3 then unregisters all SMSSDK handlers, shows a
 * toast and schedules PasswordNavigateTask, event 2 shows a toast, and other events are ignored.
 * Any other result treats obj as a Throwable whose text ends in JSON with a status field. Statuses
 * 520 and 518 get toasts, and the error text is always logged.
 */
package com.ralvevel.newfind.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class SmsHandler extends Handler
{

    final ForgettenActivity activity;

    SmsHandler(ForgettenActivity forgettenactivity)
    {
        activity = forgettenactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        int i = message.arg1;
        int j = message.arg2;
        Object obj = message.obj;
        Log.e("result", (new StringBuilder("result=")).append(j).toString());
        Log.e("event", (new StringBuilder("event=")).append(i).toString());
        // Only -1 is handled as success; every other result goes down the error path.
        if(j == -1)
        {
            switch(i)
            {
            default:
                return;

            case 3:
                // Unregisters before navigating so no further SMSSDK events reach this activity,
                // then a new Timer runs PasswordNavigateTask after 1000 ms.
                SMSSDK.unregisterAllEventHandler();
                Toast.makeText(activity.getApplicationContext(), "\u9A8C\u8BC1\u6210\u529F", Toast.LENGTH_SHORT).show();
                (new Timer()).schedule(new PasswordNavigateTask(this), 1000L);
                return;

            case 2:
                Toast.makeText(activity.getApplicationContext(), "\u9A8C\u8BC1\u7801\u5DF2\u7ECF\u901A\u8FC7\u624B\u673A\u77ED\u4FE1\u53D1\u9001\u7ED9\u60A8\uFF0C\u8BF7\u6CE8\u610F\u67E5\u6536", Toast.LENGTH_SHORT).show();
                break;
            }
            return;
        }
        // Drops the 21-character exception class prefix so only the JSON error text remains
        String s = ((Throwable) (obj)).toString().substring(21, ((Throwable) (obj)).toString().length());
        // Text that is not JSON or lacks status raises JSONException, which is caught, so no toast
        // is shown for it.
        try
        {
            // j is reused to hold the server status code; any status other than 520 or 518 shows
            // nothing.
            j = Integer.parseInt((new JSONObject(s)).getString("status"));
            switch(j)
            {
            case 520: 
                Toast.makeText(activity.getApplicationContext(), "\u9A8C\u8BC1\u7801\u8F93\u5165\u9519\u8BEF", Toast.LENGTH_SHORT).show();
                break;

            case 518: 
                Toast.makeText(activity.getApplicationContext(), "\u60A8\u7684\u53F7\u7801\u4E0D\u7B26\u5408\u4E2D\u56FD\u5927\u9646\u5730\u533A\u89c4\u8303\uFF0C\u8bf7\u68c0\u67e5", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // Reached whether or not the JSON parse succeeded, so every error text is logged.
        Log.e("ERROR", s);
    }
}
