/*
 * Handles the sign-up reply in ChoosePhotos. Code "1" opens SignSuccessActivity with the chosen
 * picture id, its link and the reply's content field. Code "2" shows a toast and finishes the
 * current screen, and any other code shows an error toast. JSON errors are only printed.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpCallback implements Callback {
	final ChoosePhotos activity;

	SignUpCallback(ChoosePhotos activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			try {
				JSONObject json = new JSONObject(result);
				String returnCode = json.getString("return_code");
				if (returnCode.equals("1")) {
					Bundle bundle = new Bundle();
					// The numeric id is passed as a string, so 42 becomes "42".
					bundle.putString("picture_id", new StringBuilder(
							String.valueOf(this.activity.selectedPictureId))
							.toString());
					bundle.putString("picture_link", this.activity.pictureLink);
					// content is read from a second parse of the same body. If content is missing,
					// the exception is thrown before navigation, so no screen opens.
					bundle.putString("content", new JSONObject(result)
							.getString("content"));
					ActivityNavigator.startActivityWithExtras(
							this.activity.context, SignSuccessActivity.class,
							bundle);
				} else if (returnCode.equals("2")) {
					Toast.makeText(this.activity.context, "您已参加此活动，不能再次参加",
							Toast.LENGTH_SHORT).show();
					ActivityNavigator.finishCurrent(this.activity.context);
				} else {
					Toast.makeText(this.activity.context, "报名出错",
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
