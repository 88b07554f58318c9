package com.ralvevel.secondphase.ui.near;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.near.PhotoDetailsResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.util.StringUtils;

import java.text.ParseException;

/**
 * Fills the photo details screen from the server reply, or closes the screen when the photo no
 * longer exists.
 */
class PhotoDetailsLoadCallback implements Callback {

	final PhotoDetailsActivity activity;

	PhotoDetailsLoadCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.a.a.j gson = new com.a.a.j();
			// The parsed response replaces photoDetails even when return_code is not "1".
			activity.photoDetails = gson.a(result, PhotoDetailsResponse.class);
			if (activity.photoDetails.getReturn_code().equals("1")) {
				activity.updateViews();
				// This is a plain substring check on the raw JSON, not a field lookup.
				if (result.contains("picture_id")) {
					PhotoDetailsActivity.loadLikes(activity, activity.photoDetails.getPicture_id() + "");
					activity.imageLoader.a(AppConfig.baseUrl + "picture_small/" + activity.photoDetails.getPicture_link(), activity.pictureImage,
							activity.pictureOptions, new PhotoImageLoadListener(this));
					// A recipient id of 0 means unclaimed: the claim area is shown and the
					// owner-only controls are hidden.
					if (activity.photoDetails.getTo_user_id() == 0) {
						activity.ownerLayout.setVisibility(View.GONE);
						activity.claimLayout.setVisibility(View.VISIBLE);
						activity.shareButton.setVisibility(View.GONE);
						activity.deleteButton.setVisibility(View.GONE);
						activity.flowerCountText.setVisibility(View.GONE);
						activity.bottomFlowerCountText.setVisibility(View.GONE);
						activity.claimed = false;
						activity.ownerPanel.setVisibility(View.GONE);
						activity.topFlowerLayout.setVisibility(View.GONE);
					} else {
						// A recipient other than the author means someone claimed it; only when
						// the recipient is the author are the owner controls shown.
						if (activity.photoDetails.getTo_user_id() != activity.photoDetails.getFrom_user_id()) {
							activity.imageLoader.a(AppConfig.baseUrl + "user_icon/" + activity.photoDetails.getTo_user_icon(), activity.recipientAvatar,
									activity.avatarOptions);
							activity.claimText.setText("已认领");
							activity.claimText.setTextColor(Color.parseColor("#99d51b"));
							activity.ownerLayout.setVisibility(View.GONE);
							activity.claimLayout.setVisibility(View.VISIBLE);
							activity.shareButton.setVisibility(View.GONE);
							activity.deleteButton.setVisibility(View.GONE);
							activity.flowerCountText.setVisibility(View.GONE);
							activity.bottomFlowerCountText.setVisibility(View.GONE);
							activity.claimed = true;
							activity.ownerPanel.setVisibility(View.GONE);
							activity.topFlowerLayout.setVisibility(View.GONE);
						} else {
							activity.ownerLayout.setVisibility(View.VISIBLE);
							activity.claimLayout.setVisibility(View.GONE);
							activity.shareButton.setVisibility(View.VISIBLE);
							activity.deleteButton.setVisibility(View.VISIBLE);
							activity.flowerCountText.setVisibility(View.VISIBLE);
							activity.bottomFlowerCountText.setVisibility(View.VISIBLE);
							activity.ownerPanel.setVisibility(View.VISIBLE);
							activity.topFlowerLayout.setVisibility(View.VISIBLE);
						}
					}
					// isFriend 1 means already followed, so following is turned off.
					if (activity.photoDetails.getIsFriend() == 1) {
						activity.followButton.setBackgroundResource(2130837647);
						activity.canFollow = false;
					} else {
						activity.canFollow = true;
					}
					// parseInt throws NumberFormatException if AppConfig.userId is not numeric.
					if (activity.photoDetails.getFrom_user_id() == Integer.parseInt(AppConfig.userId)) {
						activity.followButton.setVisibility(View.GONE);
					}
					activity.addressText.setText("钉于" + activity.photoDetails.getPicture_address());
					if (StringUtils.isEmpty(activity.photoDetails.getContent()))
						activity.contentText.setVisibility(View.GONE);
					else
						activity.contentText.setText(activity.photoDetails.getContent());
					// Here liked true means "not yet liked" and the button offers "赞";
					// LikePhotoCallback sets it to false after liking.
					if (activity.photoDetails.isIsliked()) {
						activity.likeIcon.setBackgroundResource(2130837959);
						activity.likeButton.setText("赞");
						activity.liked = true;
					} else {
						activity.likeIcon.setBackgroundResource(2130837960);
						activity.likeButton.setText("已赞");
						activity.liked = false;
					}
					activity.commentCountText.setText("评论" + activity.photoDetails.getPinglun());
					activity.bottomCommentCountText.setText("评论" + activity.photoDetails.getPinglun());
					activity.likeCountText.setText("点赞" + activity.photoDetails.getBelike_count());
					activity.bottomLikeCountText.setText("点赞" + activity.photoDetails.getBelike_count());
					activity.flowerCountText.setText("送花" + activity.photoDetails.getFlower_count());
					activity.bottomFlowerCountText.setText("送花" + activity.photoDetails.getFlower_count());
					activity.ratingCountText.setText("评价" + activity.photoDetails.getPingjia_count());
					activity.bottomRatingCountText.setText("评价" + activity.photoDetails.getPingjia_count());
					String summary = activity.photoDetails.getPingjia_count() + "人\n评价过";
					SpannableStringBuilder builder = new SpannableStringBuilder(summary);
					// The large-text span covers exactly the digits, e.g. a count of 12 gives
					// start 2 in "12人\n评价过".
					int start = (activity.photoDetails.getPingjia_count() + "").length();
					// The count is drawn larger than the label after it
					builder.setSpan(new AbsoluteSizeSpan(38), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.setSpan(new AbsoluteSizeSpan(25), start, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.ratingSummaryText.setText(builder);
					// More than 9 ratings, i.e. 10 or more, shows the contest message.
					if (activity.photoDetails.getPingjia_count() > 9)
						activity.contestHintText.setText("评价人数多于10，这张照片已经被公开显示并能够参赛，" + activity.photoDetails.getFrom_user_nickname()
								+ "获得了100个碎片和50经验值");
					else
						activity.contestHintText.setText("你的选择决定了这张图片是否继续传播");
					// These copies are the base values for local increments such as the like
					// callback.
					activity.commentCount = activity.photoDetails.getPinglun();
					activity.likeCount = activity.photoDetails.getBelike_count();
					if (Integer.parseInt(AppConfig.userId) == activity.photoDetails.getFrom_user_id())
						activity.isOwnPicture = true;
					else
						activity.isOwnPicture = false;
					// Level 0 is shown as "Lv.1".
					if (activity.photoDetails.getFrom_user_level() == 0)
						activity.levelText.setText("Lv.1");
					else
						activity.levelText.setText("Lv." + activity.photoDetails.getFrom_user_level());
					activity.nicknameText.setText(activity.photoDetails.getFrom_user_nickname());
					// A time that fails to parse leaves the time label as it was.
					try {
						activity.timeText.setText(DateUtils.formatRelativeTime(activity.photoDetails.getIn_time(), DateUtils.currentDateTime()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					activity.imageLoader.a(AppConfig.baseUrl + "user_icon/" + activity.photoDetails.getFrom_user_icon(), activity.avatarImage,
							activity.avatarOptions);
					// A top id of 0 means no top flower giver, so that area is hidden.
					if (activity.photoDetails.getTop_id() == 0) {
						activity.topFlowerLayout.setVisibility(View.GONE);
						activity.topAvatar.setBackgroundResource(2130838232);
						activity.topFlowerText.setText("沙发暂缺");
						activity.hasTopFlower = false;
					} else {
						activity.hasTopFlower = true;
						activity.topFlowerLayout.setVisibility(View.VISIBLE);
						activity.topAvatar.setBackgroundResource(2130838232);
						activity.imageLoader.a(AppConfig.baseUrl + "user_icon/" + activity.photoDetails.getTop_icon(), activity.topAvatar,
								activity.avatarOptions);
						activity.topFlowerText.setText("送花×" + activity.photoDetails.getTop_flower());
					}
					PhotoDetailsActivity.setupCommentCount(activity, activity.commentCountText);
					// 关于活动的视图模块处理
					activity.activityList.clear();
					activity.activityList = activity.photoDetails.getActivityList();
					// getActivityList must not return null, or size() throws.
					if (activity.activityList.size() > 0)
						activity.showActivities();
					else
						activity.activitySection.setVisibility(View.GONE);
				} else {
					Toast.makeText(activity.context, "此照片已被删除", Toast.LENGTH_SHORT).show();
					ActivityNavigator.finishCurrent(activity.context);
				}
			}
		}
	}
}
