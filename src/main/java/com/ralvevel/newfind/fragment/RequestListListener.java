/*
 * Callback that acts only when a JSON reply has return_code "1". It then resets paging to offset 0
 * and page size 15, marks the fragment as refreshing, and reloads the friend-request list for
 * AppConfig.userId through loadData. A null reply, another code or malformed JSON changes nothing.
 */
package com.ralvevel.newfind.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.callback.Callback;

class RequestListListener implements Callback{
    
    final KenengFragment fragment;
    
    RequestListListener(KenengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String json) {
        try {
            if (json!=null) {
                JSONObject jsonObject = new JSONObject(json);
                String return_codeString = jsonObject.getString("return_code");
                if (return_codeString.equals("1")) {
                    fragment.offset = 0;
                    fragment.pageSize = 15;
                    fragment.refreshing =true;
                    fragment.friendRequestUrl = AppConfig.baseUrl+"FriendAction_getRequestByUserId.action?" + "user_id=" + AppConfig.userId;
                    fragment.loadData(fragment.friendRequestUrl, true);
                }
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
