/*
 * Opens another user's personal page when a friend's avatar is tapped, passing that friend's user
 * id as a string under "id".
 */
package com.ralvevel.secondphase.adapter;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

/**
 * 在好友列表页点击好友头像的监听器
 */
class FriendAvatarClickListener implements View.OnClickListener {

	private final int position;
	final FriendListAdapter adapter;

	FriendAvatarClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// 点击按钮跳转
		Bundle bundle = new Bundle();
		// The friend is looked up when the click happens, not when the row was bound, so this
		// reads whatever the adapter's list holds at this position at that moment.
		bundle.putString("id",
						adapter.friends.get(position).getUser_id() + "");
		ActivityNavigator.startActivityWithExtras(
				adapter.context, PersonalOtherActivity.class, bundle);
	}
}
