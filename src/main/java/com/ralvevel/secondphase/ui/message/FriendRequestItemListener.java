/*
 * Turns accept and reject taps on a friend request row into respondToRequest calls, passing the
 * row's request id, its sender's user id and the row position.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;

import com.ralvevel.secondphase.adapter.a.FriendActionListener;

class FriendRequestItemListener implements FriendActionListener {
	final FriendRequestLoadCallback owner;
	FriendRequestItemListener(FriendRequestLoadCallback owner_) {owner = owner_;}

	@Override
	public void onAccept(View v, int position) {
		// Accept sends 1 as the response code; reject below sends 2.
		owner.owner.respondToRequest(owner.owner.requests.get(position).getId(), 1, owner.owner.requests.get(position).getUser_id(), position);
	}

	@Override
	public void onReject(View v, int position) {
		owner.owner.respondToRequest(owner.owner.requests.get(position).getId(), 2, owner.owner.requests.get(position).getUser_id(), position);
	}
}
