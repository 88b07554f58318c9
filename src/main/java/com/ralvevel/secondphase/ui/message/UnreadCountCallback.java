/*
 * Parses the unread-counts reply and, for each of six notice rows, sets the badge and the hint
 * text on the owning fragment's views.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;
import android.widget.TextView;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notice tab's unread counts: each row shows its count as a badge (hidden at 0) and a hint.
 */
class UnreadCountCallback implements Callback {
	final MessageHomeFragment owner;

	UnreadCountCallback(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		if (result == null) {
			return;
		}
		// getInt throws at the first missing or non-numeric key, so rows before it are already
		// updated while the rows after it keep their old text.
		try {
			JSONObject counts = new JSONObject(result);
			show(owner.friendRequestCount, owner.friendRequestHint, counts.getInt("friend_request_count"));
			show(owner.discussCount, owner.discussHint, counts.getInt("discuss_count"));
			show(owner.flowerCount, owner.flowerHint, counts.getInt("flower_count"));
			show(owner.commentCount, owner.commentHint, counts.getInt("comment_count"));
			show(owner.inviteGradeCount, owner.inviteGradeHint, counts.getInt("invite_grade_count"));
			show(owner.myGradeCount, owner.myGradeHint, counts.getInt("my_grade_count"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void show(TextView count, TextView hint, int number) {
		count.setText(String.valueOf(number));
		count.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
		// A count of 3 shows the badge and the hint 有3条新消息; a count of 0 hides the badge and shows
		// 暂无新消息.
		hint.setText(number > 0 ? "有" + number + "条新消息" : "暂无新消息");
	}
}
