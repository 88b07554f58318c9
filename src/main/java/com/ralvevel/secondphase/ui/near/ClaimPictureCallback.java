/*
 * Handles the server reply to a claim request for the shown photo. On return code "1" it writes
 * the current user into the activity's cached detailsResponse as the recipient and updates the
 * claim avatar, badge and label in place, without reloading the page. A null result or another
 * code changes nothing.
 */
package com.ralvevel.secondphase.ui.near;

import android.graphics.Color;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class ClaimPictureCallback implements Callback {

	final PhotoDetailsActivity activity;

	ClaimPictureCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				// Malformed JSON or a missing return_code throws JSONException, which is only
				// printed, so the page keeps its previous state.
				JSONObject object = new JSONObject(result);
				String return_code = object.getString("return_code");
				if (return_code.equals("1")) {
					activity.detailsResponse.setTo_user_nickname(AppConfig.nickname);
					activity.detailsResponse.setTo_user_id(Integer.parseInt(AppConfig.userId));
					activity.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + AppConfig.userIcon, activity.claimIcon, activity.avatarOptions);
					activity.recipientBadge.setBackgroundResource(2130838205);
					activity.claimText.setText("已认领");
					activity.claimText.setTextColor(Color.parseColor("#99d51b"));
					activity.alreadyClaimed = true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
