/*
 * Reads the feedback submission reply as JSON. On return_code "1" it shows a thank-you toast and
 * closes the feedback screen.
 */
package com.ralvevel.secondphase.ui.setting;

import android.widget.Toast;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackResponseCallback implements Callback {
    final FeedBackActivity activity;

    FeedBackResponseCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            if(response != null) {
                // Malformed JSON or a missing return_code throws JSONException, which is only
                // logged; as with a non-"1" code or a null reply, the screen then stays open with
                // no message.
                String returnCode = (new JSONObject(response)).getString("return_code");
                if(returnCode.equals("1")) {
                    Toast.makeText(this.activity.context, "意见已提交，谢谢您的建议", Toast.LENGTH_SHORT).show();
                    ActivityNavigator.finishCurrent(this.activity.context);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
