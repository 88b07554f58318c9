/*
 * Built with the type string that the mark-read request used, so one class serves all three badges
 * on MessageHomeFragment. A reply with return_code "1" hides the matching count view.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notices of one kind were marked read: its badge goes. The kind is the type list sent, "1"
 * likes, "2,6" flowers, "5" comments.
 */
class BadgeHideCallback implements Callback {
	final MessageHomeFragment owner;
	private final String type;

	BadgeHideCallback(MessageHomeFragment owner, String type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void onResult(String result) {
		try {
			// A null result, another code or an unknown type changes nothing. A reply that is not
			// JSON, or that lacks return_code, lands in the catch and is only logged.
			if (result != null && new JSONObject(result).getString("return_code").equals("1")) {
				if (type.equals("1")) {
					owner.discussCount.setVisibility(View.GONE);
				} else if (type.equals("2,6")) {
					owner.flowerCount.setVisibility(View.GONE);
				} else if (type.equals("5")) {
					owner.commentCount.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
