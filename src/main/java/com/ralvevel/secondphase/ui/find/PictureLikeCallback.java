/*
 * Handles the reply to a like sent for a picture inside one of the user's activities. rowIndex
 * picks the activity in myActivities, and pictureIndex picks the picture within it. Return code
 * "1" increments that picture's like count in place, refreshes the adapter and shows a success
 * toast. Return code "2" shows a failure toast.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PictureLikeCallback implements Callback {
	final ActivitysFragment fragment;

	private final int rowIndex;
	private final int pictureIndex;

	PictureLikeCallback(ActivitysFragment fragment, int rowIndex, int pictureIndex) {
		this.fragment = fragment;
		this.rowIndex = rowIndex;
		this.pictureIndex = pictureIndex;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			// A malformed body or a missing return_code only prints a stack trace. A null result
			// and any other code change nothing.
			try {
				JSONObject jsonObject = new JSONObject(result);
				String voteStatus = jsonObject.getString("return_code");
				if (voteStatus.equals("1")) {
					// Both indices must still match when the reply arrives. For example, row 0 and
					// picture 3 turn 4 likes into 5 for the fourth picture of the first activity.
					this.fragment.myActivities.get(this.rowIndex)
							.getPictures()
							.get(this.pictureIndex)
							.setPicture_belike(
									1 + this.fragment.myActivities
											.get(this.rowIndex)
											.getPictures()
											.get(this.pictureIndex)
											.getPicture_belike());
					this.fragment.activityAdapter.notifyDataSetChanged();
					ToastUtil.showToast(this.fragment.getActivity(),
							R.string.like_success);
				} else if (voteStatus.equals("2")) {
					ToastUtil.showToast(this.fragment.getActivity(),
							R.string.like_failure);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
