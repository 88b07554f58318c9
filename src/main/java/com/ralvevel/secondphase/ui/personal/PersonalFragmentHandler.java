/*
 * Sequences the personal fragment's background image upload on the looper of the thread that
 * created the handler. One message starts the upload. The response message closes the loading
 * dialog and, only on success, shows the cropped bitmap in the background view.
 */
package com.ralvevel.secondphase.ui.personal;

import android.os.Handler;
import android.os.Message;

import com.ralvevel.secondphase.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message 1 starts the background upload; message 2 carries the upload's JSON response, message 4
 * its failure.
 */
class PersonalFragmentHandler extends Handler {
    final PersonalFragment fragment;

    PersonalFragmentHandler(PersonalFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.uploadBackground();
                break;
            case 2:
                // The dialog is closed before parsing, so it disappears even when the reply is not
                // valid JSON.
                fragment.loadingDialog.dismiss();
                String jsonMessage = msg.obj.toString();
                try {
                    JSONObject json = new JSONObject(jsonMessage);
                    // get returns an Object, so this matches only a JSON string "1" and not the
                    // number 1.
                    if (json.get("return_code").equals("1")) {
                        fragment.dampView.setImageBitmap(fragment.croppedBitmap);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The raw response is logged whether or not parsing or the success check passed.
                DebugLog.log("JSON==>", jsonMessage);
                break;
            case 4:
                fragment.loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
