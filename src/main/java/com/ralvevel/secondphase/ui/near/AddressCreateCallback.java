/*
 * Handles the server reply to an address-creation request from AddressCreateActivity. On a
 * return_code of "1" it shows a toast, stores the new name in the static
 * EditorTextActivity.address and closes two activities. Null replies and other codes do nothing,
 * and malformed JSON is only logged.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建地址成功的回调
 */
class AddressCreateCallback implements Callback {
    final AddressCreateActivity activity;
    private final String addressName;

    AddressCreateCallback(AddressCreateActivity activity, String addressName) {
        this.activity = activity;
        this.addressName = addressName;
    }

    @Override
    public void onResult(String result) {
        try {
            if (result != null) {
                JSONObject json = new JSONObject(result);
                // getString throws JSONException when return_code is absent, which lands in the
                // catch below.
                String status = json.getString("return_code");
                if (status.equals("1")) {
                    Toast.makeText(activity.context, "地址新建成功", Toast.LENGTH_SHORT).show();
                    // Written to a static field so the value outlives the activities closed on the
                    // next line.
                    EditorTextActivity.address = addressName;
                    ActivityNavigator.finishActivities(activity.context, 2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
