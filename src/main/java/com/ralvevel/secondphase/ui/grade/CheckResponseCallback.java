/*
 * Handles the server reply to a grade submission. When the reply's return_code is "1", it shows a
 * two-button dialog built with the photo owner's nickname from the earlier grade-info reply. One
 * button closes the screen and the other opens the photo details.
 */
package com.ralvevel.secondphase.ui.grade;

import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class CheckResponseCallback implements Callback {
	final GradeActivity activity;
	private final String pictureId;

	/**
	 * pictureId is the picture id from the grade-info reply, as passed by submitGrade, and
	 * OpenPhotoListener uses it.
	 */
	CheckResponseCallback(GradeActivity activity, String pictureId) {
		this.activity = activity;
		this.pictureId = pictureId;
	}

	@Override
	public void onResult(String resultString) {
		try {
			if (resultString != null) {
				JSONObject resultObject = new JSONObject(resultString);
				String resultCode = resultObject.getString("return_code");
				if (resultCode.equals("1")) {
					// The dialog is stored on the activity so that both button listeners can reach
					// it through this callback and dismiss it.
					activity.dialog2 = DialogUtils.showTwoButtonDialog(activity.context, activity.response.getNickname(),
							new DismissDialogListener(this), new OpenPhotoListener(this, pictureId));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
