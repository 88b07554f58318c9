/*
 * Applies the photo details reply to the whole page. The reply is parsed with Gson into
 * activity.detailsResponse, which the claim, share and profile listeners read later. On return
 * code "1" the more popup is built. If the raw text contains "picture_id", every section is
 * filled: the like list, cover image, ownership panels, friend button, text, like state, counters,
 * rating header, author, top flower and activity labels. Otherwise the screen closes as a deleted
 * photo.
 */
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

import com.ralvevel.secondphase.R;
class PhotoDetailsLoadCallback implements Callback {

	final PhotoDetailsActivity activity;

	PhotoDetailsLoadCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			activity.detailsResponse = gson.fromJson(result, PhotoDetailsResponse.class);
			if (activity.detailsResponse.getReturn_code().equals("1")) {
				// Built before the deletion check, so the popup exists even when the screen is
				// about to close.
				activity.buildMorePopup();
				// A substring test on the raw JSON, not a parsed field, decides whether the photo
				// still exists; the text "picture_id" anywhere in the reply counts.
				if (result.contains("picture_id")) {
					activity.loadBelikeNames(false);
					activity.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + activity.detailsResponse.getPicture_link(), activity.coverImage,
							activity.roundedOptions, new PhotoImageLoadListener(this));
					// to_user_id 0 shows the claim area with alreadyClaimed false. A recipient
					// other than the sender shows that recipient's avatar and sets alreadyClaimed
					// true. Equal ids show the owner layout, share, delete and flower controls and
					// leave alreadyClaimed unchanged.
					if (activity.detailsResponse.getTo_user_id() == 0) {
						activity.ownerLayout.setVisibility(View.GONE);
						activity.claimLayout.setVisibility(View.VISIBLE);
						activity.shareButton.setVisibility(View.GONE);
						activity.deleteButton.setVisibility(View.GONE);
						activity.flowerTab.setVisibility(View.GONE);
						activity.bottomFlowerCountText.setVisibility(View.GONE);
						activity.alreadyClaimed = false;
						activity.ownerPanel.setVisibility(View.GONE);
						activity.topFlowerLayout.setVisibility(View.GONE);
					} else {
						if (activity.detailsResponse.getTo_user_id() != activity.detailsResponse.getFrom_user_id()) {
							activity.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + activity.detailsResponse.getTo_user_icon(), activity.claimIcon,
									activity.avatarOptions);
							activity.claimText.setText("已认领");
							activity.claimText.setTextColor(Color.parseColor("#99d51b"));
							activity.ownerLayout.setVisibility(View.GONE);
							activity.claimLayout.setVisibility(View.VISIBLE);
							activity.shareButton.setVisibility(View.GONE);
							activity.deleteButton.setVisibility(View.GONE);
							activity.flowerTab.setVisibility(View.GONE);
							activity.bottomFlowerCountText.setVisibility(View.GONE);
							activity.alreadyClaimed = true;
							activity.ownerPanel.setVisibility(View.GONE);
							activity.topFlowerLayout.setVisibility(View.GONE);
						} else {
							activity.ownerLayout.setVisibility(View.VISIBLE);
							activity.claimLayout.setVisibility(View.GONE);
							activity.shareButton.setVisibility(View.VISIBLE);
							activity.deleteButton.setVisibility(View.VISIBLE);
							activity.flowerTab.setVisibility(View.VISIBLE);
							activity.bottomFlowerCountText.setVisibility(View.VISIBLE);
							activity.ownerPanel.setVisibility(View.VISIBLE);
							activity.topFlowerLayout.setVisibility(View.VISIBLE);
						}
					}
					// isFriend 1 swaps the button background and clears needAddFriend; any other
					// value sets needAddFriend.
					if (activity.detailsResponse.getIsFriend() == 1) {
						activity.addFriendButton.setBackgroundResource(R.drawable.login_wechat);
						activity.needAddFriend = false;
					} else {
						activity.needAddFriend = true;
					}
					// Runs after the friend check, so the sender never sees the add-friend button;
					// parseInt needs a numeric userId.
					if (activity.detailsResponse.getFrom_user_id() == Integer.parseInt(AppConfig.userId)) {
						activity.addFriendButton.setVisibility(View.GONE);
					}
					activity.addressText.setText("钉于" + activity.detailsResponse.getPicture_address());
					if (StringUtils.isEmpty(activity.detailsResponse.getContent()))
						activity.contentText.setVisibility(View.GONE);
					else
						activity.contentText.setText(activity.detailsResponse.getContent());
					// isIsliked() true shows 赞 and sets canRenling. False shows 已赞 and clears
					// canRenling, the same state that LikePhotoCallback sets after a like.
					if (activity.detailsResponse.isIsliked()) {
						activity.wantknowIcon.setBackgroundResource(2130837959);
						activity.photoLikeText.setText("赞");
						activity.canRenling = true;
					} else {
						activity.wantknowIcon.setBackgroundResource(2130837960);
						activity.photoLikeText.setText("已赞");
						activity.canRenling = false;
					}
					// Each counter goes to a tab and to a bottom text. SendFlowerCallback later
					// parses bottomFlowerCountText back into a number, so the "送花" prefix followed
					// by the count must stay.
					activity.infoTab.setText("评论" + activity.detailsResponse.getPinglun());
					activity.commentText.setText("评论" + activity.detailsResponse.getPinglun());
					activity.belikeTab.setText("点赞" + activity.detailsResponse.getBelike_count());
					activity.belikeCountText.setText("点赞" + activity.detailsResponse.getBelike_count());
					activity.flowerTab.setText("送花" + activity.detailsResponse.getFlower_count());
					activity.bottomFlowerCountText.setText("送花" + activity.detailsResponse.getFlower_count());
					activity.gradeTab.setText("评价" + activity.detailsResponse.getPingjia_count());
					activity.bottomRatingCountText.setText("评价" + activity.detailsResponse.getPingjia_count());
					// For 12 ratings the text is "12人\n评价过" and start is 2, so "12" is drawn at 38
					// px and the rest at 25 px.
					String summary = activity.detailsResponse.getPingjia_count() + "人\n评价过";
					SpannableStringBuilder builder = new SpannableStringBuilder(summary);
					int start = (activity.detailsResponse.getPingjia_count() + "").length();
					// The count is drawn larger than the label after it
					builder.setSpan(new AbsoluteSizeSpan(38), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.setSpan(new AbsoluteSizeSpan(25), start, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.headerSubtitleText.setText(builder);
					// More than 9 ratings, so 10 or more, shows the message naming the sender; 9
					// or fewer shows the default prompt.
					if (activity.detailsResponse.getPingjia_count() > 9)
						activity.headerTitleText.setText("评价人数多于10，这张照片已经被公开显示并能够参赛，" + activity.detailsResponse.getFrom_user_nickname()
								+ "获得了100个碎片和50经验值");
					else
						activity.headerTitleText.setText("你的选择决定了这张图片是否继续传播");
					activity.commentCount = activity.detailsResponse.getPinglun();
					activity.favoriteCount = activity.detailsResponse.getBelike_count();
					// Only the sender gets the flower button; FlowerListCallback passes this flag
					// to each FlowerAdapter it builds.
					if (Integer.parseInt(AppConfig.userId) == activity.detailsResponse.getFrom_user_id())
						activity.showFlowerButton = true;
					else
						activity.showFlowerButton = false;
					// Level 0 is shown as Lv.1; any other value is shown as it is, so 3 gives
					// Lv.3.
					if (activity.detailsResponse.getFrom_user_level() == 0)
						activity.levelText.setText("Lv.1");
					else
						activity.levelText.setText("Lv." + activity.detailsResponse.getFrom_user_level());
					activity.nicknameText.setText(activity.detailsResponse.getFrom_user_nickname());
					try {
						activity.timeText.setText(DateUtils.formatRelativeTime(activity.detailsResponse.getIn_time(), DateUtils.currentDateTime()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					activity.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + activity.detailsResponse.getFrom_user_icon(), activity.avatarImage,
							activity.avatarOptions);
					// This runs after the ownership branches, so a nonzero top_id shows
					// topFlowerLayout even where they hid it. top_id 0 hides the layout, sets 沙发暂缺
					// and clears hasTopNickname. Otherwise the top sender's avatar and a count
					// such as 送花×3 are shown.
					if (activity.detailsResponse.getTop_id() == 0) {
						activity.topFlowerLayout.setVisibility(View.GONE);
						activity.flowerIcon.setBackgroundResource(2130838232);
						activity.topFlowerText.setText("沙发暂缺");
						activity.hasTopNickname = false;
					} else {
						activity.hasTopNickname = true;
						activity.topFlowerLayout.setVisibility(View.VISIBLE);
						activity.flowerIcon.setBackgroundResource(2130838232);
						activity.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + activity.detailsResponse.getTop_icon(), activity.flowerIcon,
								activity.avatarOptions);
						activity.topFlowerText.setText("送花×" + activity.detailsResponse.getTop_flower());
					}
					// 关于活动的视图模块处理
					activity.activityList.clear();
					// The old list is cleared and then replaced outright; size() below needs
					// getActivityList to be non-null.
					activity.activityList = activity.detailsResponse.getActivityList();
					// An empty list hides labelLayout. Otherwise buildActivityLabels fills it, and
					// OpenActivityDetailsClickListener later indexes this same list.
					if (activity.activityList.size() > 0)
						activity.buildActivityLabels();
					else
						activity.labelLayout.setVisibility(View.GONE);
				} else {
					// Reached on a successful reply that lacks "picture_id": a toast reports the
					// deletion and the screen is finished.
					Toast.makeText(activity.context, "此照片已被删除", Toast.LENGTH_SHORT).show();
					ActivityNavigator.finishCurrent(activity.context);
				}
			}
		}
	}
}
