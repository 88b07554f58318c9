/*
 * Handles the reply to withdrawing one picture from the fragment's own activities. On return code
 * "1" it shows a success toast, removes the picture at pictureIndex from the activity at position,
 * and refreshes activityAdapter. Other codes, a null reply and JSON errors change nothing.
 */
package com.ralvevel.secondphase.ui.find;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class QuitActivityCallback implements Callback {

	final ActivitysFragment fragment;

	private final int position;

	private final int pictureIndex;

	QuitActivityCallback(ActivitysFragment fragment, int position,
			int pictureIndex) {
		this.fragment = fragment;
		this.position = position;
		this.pictureIndex = pictureIndex;
	}

	@Override
	public void onResult(String resultString) {
		JSONObject object;
		try {
			if (resultString != null) {
				object = new JSONObject(resultString);
				if (object.getString("return_code").equals("1")) {
					Toast.makeText(fragment.getActivity(), "退赛成功",
							Toast.LENGTH_SHORT).show();
					// Because pictureIndex is an int, remove takes it as an index, so index 2
					// drops the third picture of that activity.
					fragment.myActivities.get(position).getPictures()
							.remove(pictureIndex);
					fragment.activityAdapter.notifyDataSetChanged();
				} else {
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
