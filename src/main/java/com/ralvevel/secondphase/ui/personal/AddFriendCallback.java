/*
 * Handles the server's reply to a friend request sent from the personal page, showing a short
 * toast that the request was sent only when the JSON reply's return_code is the string "1".
 */
package com.ralvevel.secondphase.ui.personal;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class AddFriendCallback implements Callback {
    final PersonalFragment fragment;

    AddFriendCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        // A null result or a non-success code shows nothing; malformed JSON or a missing
        // return_code throws JSONException, which is only printed.
        try {
            if (result != null)  {
                JSONObject json = new JSONObject(result);
                if ("1".equals(json.getString("return_code"))) {
                    Toast.makeText(fragment.getActivity(),"添加好友请求已发送，请等待对方确认",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
