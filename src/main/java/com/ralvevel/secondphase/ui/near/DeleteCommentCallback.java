/*
 * Handles the reply to deleting one comment. On return code "1" it shows a toast, removes the
 * entry at the position recorded with the request, and refreshes the shared comments adapter.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCommentCallback implements Callback {

	/**
	 * Index into activity.commentItems fixed when the request was made; it must still lie inside
	 * the list when the reply arrives, or remove throws IndexOutOfBoundsException.
	 */
	private final int position;
	final PhotoDetailsActivity activity;

	DeleteCommentCallback(PhotoDetailsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				JSONObject object = new JSONObject(result);
				String return_code = object.getString("return_code");
				if (return_code.equals("1")) {
					Toast.makeText(activity.context, "评论删除成功", Toast.LENGTH_SHORT).show();
					activity.commentItems.remove(position);
					activity.commentsAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
