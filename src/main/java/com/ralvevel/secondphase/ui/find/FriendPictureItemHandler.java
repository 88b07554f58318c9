/*
 * Handles the item and action clicks in the friends-circle picture list that FriendsCircleCallback
 * binds. Both methods read the clicked picture by position from the fragment's pictures list. An
 * item click opens another user's profile page. An action click builds a like URL and passes it,
 * with the position, to the fragment's sendLike.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.OnFriendPictureActionListener;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class FriendPictureItemHandler implements OnFriendPictureActionListener {

	final FriendsCircleCallback parent;

	FriendPictureItemHandler(FriendsCircleCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(View view, int position) {
		// only open the profile page for other users
		if (!AppConfig.userId.equals(new StringBuilder(String.valueOf(
				this.parent.fragment.pictures.get(position).getUser_id()))
				.toString())) {
			// The clicked picture's user id is passed as a string extra under the key "id".
			Bundle bundle = new Bundle();
			bundle.putString(
					"id",
					new StringBuilder(String.valueOf(this.parent.fragment.pictures
							.get(position).getUser_id())).toString());
			ActivityNavigator.startActivityWithExtras(
					this.parent.fragment.getActivity(),
					PersonalOtherActivity.class, bundle);
		}

	}

	@Override
	public void onItemAction(View view, int position) {
		// The query parameters are appended directly to belikeUrl, giving belikeUrl followed by
		// "user_id=<current user>&picture_id=<picture id>".
		String url = AppConfig.belikeUrl
				+ "user_id="
				+ AppConfig.userId
				+ "&picture_id="
				+ this.parent.fragment.pictures.get(position).getId();
		this.parent.fragment.sendLike(url, position);
	}
}
