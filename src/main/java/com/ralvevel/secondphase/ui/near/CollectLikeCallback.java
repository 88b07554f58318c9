/*
 * Handles the server reply to liking one collected picture, updating that row's like count in
 * place and telling the user the outcome.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CollectLikeCallback implements Callback {
	final CollectActivity activity;
	/**
	 * Index into activity.collects taken when the request was made; it must still point at the
	 * same row when the reply arrives.
	 */
	private final int position;

	CollectLikeCallback(CollectActivity activity, int index) {
		this.activity = activity;
		position = index;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			try {
				JSONObject obj = new JSONObject(result);
				String return_code = obj.getString("return_code");
				// Code "1" adds one to the local count and redraws the list; "2" only shows a
				// toast; a null reply, other codes or bad JSON change nothing on screen.
				if (return_code.equals("1")) {
					activity.collects.get(position).setBelike(activity.collects.get(position).getBelike() + 1);
					activity.adapter.notifyDataSetChanged();
					ToastUtil.showToast(activity.context, R.string.like_success);
				} else if(return_code.equals("2")){
					ToastUtil.showToast(activity.context, R.string.liked_already);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
