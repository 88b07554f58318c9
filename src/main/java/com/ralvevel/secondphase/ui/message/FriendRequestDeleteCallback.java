package com.ralvevel.secondphase.ui.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.secondphase.callback.Callback;

/**
 * Removes the answered request row, but only when the server returns return_code "1".
 */
class FriendRequestDeleteCallback implements Callback {
	final FriendRequestActivity owner;
	private final int position;
	
	FriendRequestDeleteCallback(FriendRequestActivity owner_, int position_) {
		owner = owner_;
		position = position_;
	}
	
	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				JSONObject jsonObect = new JSONObject(result);
				String status = jsonObect.getString("return_code");
				
				if (status.equals("1")) {
					// The position was captured when the request was sent. If rows shift before
					// the reply arrives, a different row could be removed.
					owner.requests.remove(position);
					owner.requestAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
