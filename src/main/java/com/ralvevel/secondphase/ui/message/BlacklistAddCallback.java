/*
 * Reports the outcome of the blacklist request as a toast on the context of the owning
 * MessageDetailsActivity.
 */
package com.ralvevel.secondphase.ui.message;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells whether the user (targetUserId) was put on the blacklist, which also ends the friendship.
 */
class BlacklistAddCallback implements Callback {
	final MessageDetailsActivity owner;
	private final String targetUserId;

	BlacklistAddCallback(MessageDetailsActivity owner, String targetUserId) {
		this.owner = owner;
		this.targetUserId = targetUserId;
	}

	@Override
	public void onResult(String result) {
		try {
			// Only the code "1" is success. A null result or any other code shows the failure
			// toast.
			if (result != null && new JSONObject(result).getString("return_code").equals("1")) {
				Toast.makeText(owner.context, "已加入黑名单", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(owner.context, "加入黑名单失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// Malformed JSON shows no toast at all; the stack trace is only logged.
			e.printStackTrace();
		}
	}
}
