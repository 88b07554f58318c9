/*
 * When the server replies with return_code "1", it removes the tapped entry from the activity's
 * blackList and refreshes the adapter; any other code shows an error toast.
 */
package com.ralvevel.secondphase.ui.setting;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a blacklist removal reply for the row that was tapped.
 */
class RemoveBlackResponseCallback implements Callback {
    final SettingBlackActivity activity;
    /**
     * The entry itself is kept rather than its index, so the right row is still removed if earlier
     * rows are removed before this reply arrives.
     */
    private final Object item;

    RemoveBlackResponseCallback(SettingBlackActivity activity, int position) {
        this.activity = activity;
        // position must be a valid index into blackList at construction, or get throws
        // IndexOutOfBoundsException.
        this.item = activity.blackList.get(position);
    }

    @Override
    public void onResult(String response) {
        if(response != null) {
            try {
                String returnCode = (new JSONObject(response)).getString("return_code");
                if(returnCode.equals("1")) {
                    Toast.makeText(this.activity.context, "已将此人移除黑名单", Toast.LENGTH_SHORT).show();
                    this.activity.blackList.remove(this.item);
                    this.activity.adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this.activity.context, "请求异常", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
