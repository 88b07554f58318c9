/*
 * Parses a server JSON reply's return_code and records the chat relation on the owning
 * PersonalOtherActivity in relationType. Codes "0" and "2" set 0, "3" sets 2, and "1" sets 1 and
 * also switches the level text and avatar background to the private-chat look; any other code
 * leaves the activity unchanged.
 */
package com.ralvevel.secondphase.ui.personal;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.secondphase.R;
class ChatModeListener implements Callback {
    final PersonalOtherActivity activity;
    ChatModeListener(PersonalOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // A null result skips all work, so relationType keeps its earlier value.
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                // getString throws JSONException when the key is absent, which lands in the catch
                // below.
                String return_codes = object.getString("return_code");

                if (return_codes.equals("0")
                        || return_codes.equals("2")) {
                    activity.relationType = 0;
                }
                if (return_codes.equals("1")) {
                    activity.levelText.setText("私聊");
                    activity.avatarImage.setBackgroundResource(R.drawable.icon_private_chat);
                    activity.relationType = 1;
                }
                if (return_codes.equals("3")) {
                    activity.relationType = 2;
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed; the activity is not touched.
                e.printStackTrace();
            }
        }
    }

}
