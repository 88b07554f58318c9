/*
 * Row listener for the picture list reached through owner.fragment: the action button sends a like
 * for that row, and tapping a row opens that picture owner's profile.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.OnRankActionListener;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

/**
 * @ClassName: FriendPictureItemListener
 */
class FriendPictureItemListener implements OnRankActionListener {

	final HotListCallback owner;

	FriendPictureItemListener(HotListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemAction(View view, int position) {
		// The URL appends user_id and picture_id to belikeUrl, and the position is passed on so
		// the reply can update that row.
		String url = AppConfig.belikeUrl + "user_id="
				+ AppConfig.userId + "&picture_id="
				+ owner.fragment.pictures.get(position).getId();
		owner.fragment.sendLike(url, position);
	}

	@Override
	public void onItemClick(View view, int position) {
		// Tapping one's own picture opens nothing; parseInt throws if userId is not numeric.
		if(owner.fragment.pictures.get(position).getUser_id()!=Integer.parseInt(AppConfig.userId)){
			Bundle bundle = new Bundle();
			bundle.putString("id", owner.fragment.pictures.get(position).getUser_id()+"");
			ActivityNavigator.startActivityWithExtras(owner.fragment.getActivity(), PersonalOtherActivity.class,
					bundle);
		}
		
	}

}
