/*
 * Completes a comment post from PinglunDialogActivity. On a return_code of "1" it shows a toast,
 * sets result code 10 with a "data" extra of "succeed" and closes the dialog. Other codes and null
 * replies leave it open, and bad JSON is only logged.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

class CommentPostCallback implements Callback {
    final PinglunDialogActivity activity;

    CommentPostCallback(PinglunDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            if (result != null) {
                JSONObject json = new JSONObject(result);
                String status = json.getString("return_code");
                if (status.equals("1")) {
                    Toast.makeText(activity.context, "发表评论成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("data", "succeed");
                    // setResult comes before finishCurrent so the result is in place when the
                    // activity closes.
                    activity.setResult(10, intent);
                    ActivityNavigator.finishCurrent(activity.context);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
