/*
 * Parses the activity-details JSON reply for the owning ActivitysDetails screen. On a return code
 * of "1" it fills the screen's text views and cover image and starts the hot-picture request. It
 * also stores the activity name in the static sharedTitle, which the sign-up share text reads
 * later.
 */
package com.ralvevel.secondphase.ui.find;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.find.ActivityDetailsResponse;
import com.ralvevel.secondphase.callback.Callback;

class ActivityDetailsCallback implements Callback {

	final ActivitysDetails details;

	ActivityDetailsCallback(ActivitysDetails details) {
		this.details = details;
	}

	@Override
	public void onResult(String resultString) {
		if (resultString == null) {
			return;
		}
		details.response = new Gson().fromJson(resultString,
				ActivityDetailsResponse.class);
		if (details.response.getReturn_code().equals("1")) {
			details.requestHotPictures();
			details.countText.setText(details.response.getActivity_name());
			details.nameText.setText(details.response.getActivity_content());
			// substring(0, 10) keeps the first ten characters of end_time, so "2015-06-30
			// 18:00:00" would show as "2015-06-30"; a value shorter than ten characters throws.
			details.timeText.setText("截止时间："+ details.response.getEnd_time().substring(0, 10));
			details.addressText.setText(details.response.getUser_number()+"");
			details.imageLoader
					.displayImage(AppConfig.baseUrl
							+ "activity_banner/"
							+ details.response.getBanner(), details.coverImage, details.displayOptions);
			ActivitysDetails.sharedTitle = details.response.getActivity_name();
		}

	}
}
