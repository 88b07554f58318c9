/*
 * Handles the server reply to a friends-circle like request. Return code "1" increments the like
 * count of the picture at the stored position, refreshes the list and shows a success toast.
 * Return code "2" shows a failure toast.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FriendPictureLikeCallback implements Callback {
	final FriendsCircleFragment fragment;
	private final int position;

	FriendPictureLikeCallback(FriendsCircleFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			JSONObject json;
			// A malformed body or a missing return_code only prints a stack trace. A null result
			// and any other code change nothing.
			try {
				json = new JSONObject(result);
				String returnCode = json.getString("return_code");
				if (returnCode.equals("1")) {
					// The count is updated in place instead of reloading the list, so 5 likes show
					// as 6 at once. The stored position must still point at the same picture when
					// the reply arrives.
					this.fragment.pictures
							.get(this.position)
							.setBelike(
									this.fragment.pictures.get(this.position)
											.getBelike() + 1);
					this.fragment.adapter.notifyDataSetChanged();
					ToastUtil.showToast(this.fragment.getActivity(),
							R.string.like_success);
				} else if (returnCode.equals("2")) {
					ToastUtil.showToast(this.fragment.getActivity(),
							R.string.like_failure);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
