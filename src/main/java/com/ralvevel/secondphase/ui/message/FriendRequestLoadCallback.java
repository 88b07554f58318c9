/*
 * Parses the friend request list with Gson and, only when return_code is "1", replaces the
 * activity's requests list and builds a fresh adapter over it; a null result leaves the screen
 * unchanged.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.SiXinFrientResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.adapter.a.FriendListAdapter;

class FriendRequestLoadCallback implements Callback {
	final FriendRequestActivity owner;
	FriendRequestLoadCallback(FriendRequestActivity owner_) {owner = owner_;}

	@Override
	public void onResult(String result) {
		if (result != null) {
			SiXinFrientResponse siXinFrientResponse = new com.google.gson.Gson().fromJson(result, SiXinFrientResponse.class);

			if (siXinFrientResponse.getReturn_code().equals("1")) {
				owner.requests = siXinFrientResponse.getFriend_list();
				// A new adapter is needed because requests now points at a new list; the row
				// listener is attached after setAdapter and reaches the activity through this
				// callback.
				owner.requestAdapter = new FriendListAdapter(owner.context, owner.requests, R.layout.friend_alter_item);
				owner.requestList.setAdapter(owner.requestAdapter);
				owner.requestAdapter.setListener(new FriendRequestItemListener(this));
			}
		}
	}
}
