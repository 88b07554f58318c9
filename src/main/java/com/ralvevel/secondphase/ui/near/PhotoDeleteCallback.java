/*
 * Reacts to a photo-deletion reply for PhotoDetailsActivity. A return_code of "1" shows a toast
 * and closes the screen. "2" shows a toast that there are not enough fragments and keeps the
 * screen open. Other codes and null replies are ignored, and bad JSON is only logged.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除照片的回调
 */
class PhotoDeleteCallback implements Callback {
    final PhotoDetailsActivity activity;

    PhotoDeleteCallback(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                String status = json.getString("return_code");
                if (status.equals("1")) {
                    Toast.makeText(activity.context, "照片删除成功", Toast.LENGTH_SHORT).show();
                    ActivityNavigator.finishCurrent(activity.context);
                } else if (status.equals("2")) {
                    Toast.makeText(activity.context, "碎片不足，不能删除照片哦！", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
