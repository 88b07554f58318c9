/*
 * Callback that parses a friend-list JSON reply with Gson into fragment.friends, builds the paged
 * message URL, and starts MessageLoadTask. A null reply goes to fragment.onFailure instead.
 */
package com.ralvevel.newfind.fragment;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.SiXinFrientResponse;
import com.ralvevel.secondphase.callback.Callback;

class FriendListListener implements Callback{
    
    final KenengFragment fragment;
    
    FriendListListener(KenengFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(String json) {
        if (json != null) {
            SiXinFrientResponse siXinFrientResponse = new Gson().fromJson(json, SiXinFrientResponse.class);
            fragment.friends.clear();
            fragment.friends = siXinFrientResponse.getFriend_list();
            // MessageLoadTask reads this field, so it must be set before the task starts; with
            // offset 0 and pageSize 15 the query ends in start=0&lenth=15.
            fragment.messageUrl =
                    AppConfig.baseUrl + "MessageAction_getMessageList.action?user_id=" + AppConfig.userId + "&start="
                    + fragment.offset + "&lenth=" + fragment.pageSize;
            // getActivity() is null once the fragment is detached, so no load is started then.
            if (fragment.getActivity() == null) {
                return;
            }
            // The fragment is passed twice: once as the owner whose fields the task reads and
            // fills, and once as the MessageListener it reports back to.
            new MessageLoadTask(fragment, fragment.getActivity().getApplicationContext(), fragment).execute();
        } else {
            fragment.onFailure();
        }
    }
}
