/*
 * Runs on the handler's thread for PersonalOtherActivity and dispatches on msg.what. Message 1
 * starts the background image upload through uploadBackImage. Message 2 carries the upload reply
 * text in msg.obj: it closes the loading dialog and, when return_code is "1", decodes the file
 * named backgroundFileName from /sdcard/DCIM/ into the background image view. Other codes are
 * ignored.
 */
package com.ralvevel.secondphase.ui.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.ralvevel.secondphase.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalOtherHandler extends Handler {
    final PersonalOtherActivity activity;
    PersonalOtherHandler(PersonalOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.uploadBackImage();
                break;

            case 2:
                // Dismissed before parsing, so the dialog closes even when the reply is not valid
                // JSON.
                activity.loadingDialog.dismiss();
                String string = msg.obj.toString();
                try {
                    JSONObject object = new JSONObject(string);
                    // get returns an Object, so equals("1") is true only when the JSON holds the
                    // string "1", not the number 1.
                    Object return_code = object.get("return_code");
                    if (return_code.equals("1")) {
                        Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/DCIM/"+activity.backgroundFileName);
                        activity.backgroundImage.setImageBitmap(bitmap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The raw reply is logged whether or not parsing succeeded.
                DebugLog.log("JSON==>", string);
                break;
            default:
                break;
        }
    }
}
