/*
 * Handles the server reply to requestUpdateProp. The activity is finished only when the JSON has a
 * return_code of "1". A null reply, any other code, or a reply that fails to parse leaves the
 * screen open, and a parse failure prints its stack trace.
 */
package com.ralvevel.secondphase.ui.luckycard;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePropCallback implements Callback {
    final LuckyCardActivity activity;

    UpdatePropCallback(LuckyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            try {
                JSONObject returnData = new JSONObject(result);
                // The has check comes first, so a reply without return_code is treated as failure
                // rather than reaching getString.
                if ((returnData.has("return_code"))
                        && (returnData.getString("return_code").equals("1")))
                    ActivityNavigator.finishCurrent(activity);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
