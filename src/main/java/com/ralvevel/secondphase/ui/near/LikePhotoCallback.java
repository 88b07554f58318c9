/*
 * Handles the reply to liking the photo. "1" switches the like icon and sets the label to 已赞,
 * clears canRenling, and bumps favoriteCount into both like counters. "2" only shows a notice, and
 * any other code or a null result does nothing.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.secondphase.R;
class LikePhotoCallback implements Callback {

	final PhotoDetailsActivity activity;

	LikePhotoCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			try {
				String return_code = new JSONObject(result).getString("return_code");
				if (return_code.equals("1")) {
					activity.wantknowIcon.setBackgroundResource(2130837960);
					activity.photoLikeText.setText("已赞");
					activity.canRenling = false;
					// Counted locally so that no reload is needed: a favoriteCount of 4 becomes 5
					// and both labels read 点赞5.
					activity.favoriteCount++;
					activity.belikeTab.setText("点赞" + activity.favoriteCount);
					activity.belikeCountText.setText("点赞" + activity.favoriteCount);
					ToastUtil.showToast(activity.context, R.string.praise_succeed);
				} else if (return_code.equals("2")) {
					ToastUtil.showToast(activity.context, R.string.praise_noneed);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
