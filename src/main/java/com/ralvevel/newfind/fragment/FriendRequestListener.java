/*
 * Turns the accept and refuse actions on a message row into a FriendAction_ResponseFriend request.
 * The id comes from fragment.messageList at the given location, and flg is 1 to accept or 2 to
 * refuse. The URL is stored in fragment.url before loadRequests sends it.
 */
package com.ralvevel.newfind.fragment;

import com.ralvevel.newfind.adaper.MessageActionCallback;
import com.ralvevel.newfind.utils.AppConfig;

class FriendRequestListener implements MessageActionCallback{
    
    final KenengFragment fragment;
    
    FriendRequestListener(KenengFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onProfileClick() {
    }
    
    //同意好友邀请
    @Override
    public void onMarkRead(int location) {
        // location must be a valid index into messageList, or get throws before any request is
        // made.
        fragment.url = AppConfig.baseUrl+"FriendAction_ResponseFriend.action?"+"id="+ fragment.messageList.get(location).getId()+"&flg="+1;
        fragment.loadRequests(fragment.url);
    }

    //拒绝好友邀请
    @Override
    public void onDelete(int location) {
        fragment.url = AppConfig.baseUrl+"FriendAction_ResponseFriend.action?"+"id="+ fragment.messageList.get(location).getId()+"&flg="+2;
        fragment.loadRequests(fragment.url);
        
    }
}
