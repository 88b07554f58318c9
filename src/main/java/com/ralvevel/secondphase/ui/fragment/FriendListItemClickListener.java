/*
 * Opens ChatActivity for the tapped friend and passes the nickname, user id and icon as string
 * extras.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.secondphase.bean.FriendListResponse;

class FriendListItemClickListener implements AdapterView.OnItemClickListener {

	final FriendListFragment fragment;
	
	FriendListItemClickListener(FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent = new Intent(this.fragment.getActivity(), ChatActivity.class);
		Bundle bundle = new Bundle();
		// Position indexes friends directly, with no header offset unlike the label feed, so
		// friends must stay in the adapter's row order.
		FriendListResponse friend = this.fragment.friends.get(position);
		bundle.putString("name", friend.getNickname());
		// The id is turned into a string by concatenation before it goes into the bundle.
		bundle.putString("user_id", this.fragment.friends.get(position).getUser_id() + "");
		bundle.putString("chat_user_icon", this.fragment.friends.get(position).getIcon());
		intent.putExtras(bundle);
		this.fragment.startActivity(intent);

	}
}
