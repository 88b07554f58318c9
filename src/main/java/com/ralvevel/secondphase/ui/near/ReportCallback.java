/*
 * Shows a toast that the photo report was sent and awaits review when the server answers
 * return_code "1". Other codes and null replies are silent, and malformed JSON is only logged.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报照片成功的回调
 */
class ReportCallback implements Callback {
    final PhotoDetailsActivity activity;

    ReportCallback(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            if (result != null) {
                JSONObject json = new JSONObject(result);
                String status = json.getString("return_code");
                if (status.equals("1")) {
                    Toast.makeText(activity.context, "举报成功，请等待客服审核！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
