/*
 * Parses the friend-list response and, when it reports success, publishes the list on
 * HomeActivity's static field and shows or hides the unread badge according to hasUnreadMessages.
 */
package com.ralvevel.secondphase.ui.main;

import android.view.View;

import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.Callback;

class FriendListCallback implements Callback {
    final HomeActivity activity;

    FriendListCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onResult(String result) {
        // A null result leaves the previous list, badge and firstFriendLoad untouched.
        if (result != null) {
            com.google.gson.Gson parser = new com.google.gson.Gson();

            // The parsed response is stored on the activity even when its return code is not "1".
            this.activity.currentFriend = ((FriendResponse) parser.fromJson(result, FriendResponse.class));
            if (this.activity.currentFriend.getReturn_code().equals("1")) {
                HomeActivity.friendList = this.activity.currentFriend.getFriend_list();
                this.activity.hasUnread = this.activity.hasUnreadMessages();
                if (this.activity.hasUnread) {
                    this.activity.unreadBadge.setVisibility(View.VISIBLE);
                } else {
                    this.activity.unreadBadge.setVisibility(View.INVISIBLE);
                }
                // Cleared only after a successful load, so a response with any other return code
                // keeps firstFriendLoad as it was.
                HomeActivity.firstFriendLoad = false;
            }
        }
    }
}
