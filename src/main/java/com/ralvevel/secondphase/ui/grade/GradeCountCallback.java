/*
 * Fills the grade screen from the grade-info reply. Gson parses the JSON into GradeCountResponse,
 * which is stored on the activity's response field, and that is what lets onClick act. Only when
 * return_code is "1" does it load the photo and avatar and set the address, content, nickname,
 * time, status, count, tip and summary texts.
 */
package com.ralvevel.secondphase.ui.grade;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.grade.GradeCountResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ImageOptions;
import com.ralvevel.secondphase.util.StringUtils;

import java.text.ParseException;

class GradeCountCallback implements Callback {
	final GradeActivity activity;

	GradeCountCallback(GradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String resultString) {
		if (resultString != null) {
			Gson json = new Gson();
			// The response is stored before the return_code check, so taps are enabled even when
			// the code is not "1".
			this.activity.response = json.fromJson(resultString, GradeCountResponse.class);
			
			if (activity.response.getReturn_code().equals("1")) {
				// The photo goes through ImageLoadListener, which resizes its container to match
				// the image.
				ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/"	+ activity.response.getPicture_link(),
						activity.photoView,
						ImageOptions.createPlainOptions(),
						new ImageLoadListener(this));
				activity.addressView.setText("钉于" + activity.response.getAddress());

				// Empty content hides the content view rather than leaving a blank line.
				if (StringUtils.isEmpty(activity.response.getContent())) {
					activity.contentView.setVisibility(View.GONE);
				} else {
					activity.contentView.setText(activity.response.getContent());
				}
				
				activity.nicknameView.setText(activity.response.getNickname());
				
				// If in_time can't be parsed, neither the time nor the status text is set, and the
				// rest of the screen still fills.
				try {
					activity.timeView.setText(DateUtils.formatRelativeTime(
							activity.response.getIn_time(), DateUtils.currentDateTime()));
					
					activity.statusView.setText("您已于" + DateUtils.formatRelativeTime(activity.response.getIn_time(), DateUtils.currentDateTime()) + "做过评价");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"+ activity.response.getUser_icon(), activity.userIconView, ImageOptions.createRoundedOptions());
				
				String countString = activity.response.getCount() + "人\n评价过";
				SpannableStringBuilder textBuilder = new SpannableStringBuilder(countString);
				
				// The count digits get size 38 and the rest size 25; for example, count 12 gives a
				// 2-character span at 38 followed by the label at 25.
				int countStringLength = (activity.response.getCount() + "").length();
				textBuilder.setSpan(new AbsoluteSizeSpan(38), 0, countStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textBuilder.setSpan(new AbsoluteSizeSpan(25), countStringLength, countString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.countView.setText(textBuilder);

				// 评分人数多余10
				if (activity.response.getCount() > 9) {
					activity.tipView.setText("评价人数多于10，这张照片已经被公开显示并能够参赛，" + activity.response.getNickname() + "获得了100个碎片和50经验值");
				} else {
					activity.tipView.setText("你的选择决定了这张图片是否继续传播");
				}
				
				activity.summaryView.setText("已有" + activity.response.getCount() + "人评价，您的选择决定了这张图片是否继续传播");
			}
		}
	}
}
