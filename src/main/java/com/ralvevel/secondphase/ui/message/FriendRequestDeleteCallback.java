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
	private final Object item;
	
	FriendRequestDeleteCallback(FriendRequestActivity owner_, int position_) {
		owner = owner_;
		position = position_;
		item = owner_.requests.get(position_);
	}
	
	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				JSONObject jsonObect = new JSONObject(result);
				String status = jsonObect.getString("return_code");
				
				if (status.equals("1")) {
					// The row was captured when the request was sent, so it is removed by
					// identity even if rows shift before the reply arrives.
					owner.requests.remove(item);
					owner.requestAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
