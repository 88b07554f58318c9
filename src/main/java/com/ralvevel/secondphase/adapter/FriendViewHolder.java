/*
 * Holds one friend row's header, avatar, nickname and signature views, so they are found only once
 * per inflated row.
 */
package com.ralvevel.secondphase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 好友列表页适配器ViewHolder
 */
class FriendViewHolder {
	final FriendListAdapter adapter;
	TextView headerView;
	ImageView avatarView;
	TextView nicknameView;
	TextView signatureView;

	FriendViewHolder(FriendListAdapter adapter) {
		this.adapter = adapter;
	}
}
