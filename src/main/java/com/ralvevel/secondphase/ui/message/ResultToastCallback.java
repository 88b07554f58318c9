/*
 * Reads the return code of a friend request reply and shows a matching toast, using the owning
 * activity's context.
 */
package com.ralvevel.secondphase.ui.message;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells how a friend request went: "1" sent, "3" refused (the user is on the other's blacklist),
 * else not sent (already friends, for one).
 */
class ResultToastCallback implements Callback {
	final BaseActivity owner;

	ResultToastCallback(BaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		// The boolean result is dropped here; code that needs the outcome can call sent itself.
		sent(result);
	}

	/** Shows the outcome; true when the request went out. */
	final boolean sent(String result) {
		// A null or unparsable reply shows no toast and counts as not sent.
		if (result == null) {
			return false;
		}
		String code;
		try {
			code = new JSONObject(result).getString("return_code");
		} catch (JSONException e) {
			return false;
		}
		String text = code.equals("1") ? "好友请求已发送"
				: code.equals("3") ? "您已在对方黑名单中，不能执行此操作" : "好友请求发送失败";
		Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show();
		// The toast shows for every parsed code, but only "1" returns true.
		return code.equals("1");
	}
}
