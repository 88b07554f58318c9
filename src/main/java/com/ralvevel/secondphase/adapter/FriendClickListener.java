/*
 * Opens another user's profile screen when a friend row is tapped. It reads the friend list and
 * the context from the owning chat history adapter, and passes the friend's user_id under "id".
 * Tapping the current user's own entry does nothing.
 */
package com.ralvevel.secondphase.adapter;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class FriendClickListener implements View.OnClickListener {

	private final int position;

	final ChatHistoryAdapter adapter;

	FriendClickListener(ChatHistoryAdapter adapter,
			int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		
		// The ids are compared as strings: the numeric user_id is joined with "" before equals.
		if(!(AppConfig.userId.equals(((FriendListResponse) adapter.friends.get(position)).getUser_id()+""))){
			Bundle bundle = new Bundle();
			bundle.putString("id", ((FriendListResponse) adapter.friends.get(position)).getUser_id() + "");
			ActivityNavigator.startActivityWithExtras(adapter.context,PersonalOtherActivity.class, bundle);
		}
	}
}
