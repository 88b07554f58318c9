/*
 * Handles the server reply to a friend deletion. On a return code of "1" it shows a success toast,
 * removes the row at the stored position from the activity's friend list and refreshes the
 * adapter.
 */
package com.ralvevel.secondphase.ui.message;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

// 好友列表删除响应
class FriendDeleteCallback implements Callback {

	private final int position;
	final FriendListActivity activity;

	FriendDeleteCallback(final FriendListActivity activity, final int position) {

		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				// A null reply or any other code leaves the list unchanged. Malformed JSON or a
				// missing return_code is caught and only logged.
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("return_code").equals(
						"1")) {
					Toast.makeText(activity.context, "好友删除成功", Toast.LENGTH_SHORT)
							.show();
					activity.friends.remove(position);
					activity.friendAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}
}
