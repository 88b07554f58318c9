/*
 * Opens PersonalOtherActivity for the sender of the message at a fixed position, passing the
 * sender id as the string extra "id". The message is looked up in adapter.messages when tapped, so
 * the list must still hold that position then.
 */
package com.ralvevel.secondphase.adapter.a;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class FriendProfileClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    private final int position;


    FriendProfileClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only open the profile when the sender is not the current user
        if (!AppConfig.userId.equals(String.valueOf(adapter.messages.get(position).getFrom_user_id()))) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(adapter.messages.get(position).getFrom_user_id()));
            ActivityNavigator.startActivityWithExtras(adapter.context, PersonalOtherActivity.class, bundle);
        }
    }
}
