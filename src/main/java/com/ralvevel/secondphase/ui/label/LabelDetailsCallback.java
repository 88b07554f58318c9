/*
 * Turns the JSON details of one picture into the details screen: it parses and stores the response
 * and its like list on the activity, starts the comment load and image fetches, then fills each
 * view and sets the isPrivate and isSelf flags. Every step runs only for a non-null result, and
 * the response must be stored first because the comment, menu and praise handlers read
 * detailsResponse later.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.label.LabelsDetailsResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.StringUtils;

import java.text.ParseException;

class LabelDetailsCallback implements Callback {
    final LabelDetailsActivity activity;

    LabelDetailsCallback(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onResult(String result) {

        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            activity.detailsResponse = gson.fromJson(result, LabelsDetailsResponse.class);
            activity.praiseList = activity.detailsResponse.getNicknameList();
            // The comment load needs the picture id, so it runs only after detailsResponse is set;
            // CommentsLoadCallback also reads getBelike from this same response.
            activity.loadComments(activity.detailsResponse.getPicture_id()
                    + "");
            // The small-picture URL is baseUrl plus "picture_small/" plus the picture link, for
            // example baseUrl + "picture_small/" + "a.jpg".
            activity.deleteComment(AppConfig.baseUrl + "picture_small/"
                    + activity.detailsResponse.getPicture_link());
            activity.imageLoader.displayImage(AppConfig.baseUrl +
                    "user_icon/" + activity.detailsResponse.getFrom_user_icon(), activity.fromUserAvatar,
                    activity.displayOptions);
            // The like list must be non-null here; an empty list hides the praise container
            // instead of showing an empty one.
            if (activity.praiseList.size() > 0) {
                activity.praiseContainer.setVisibility(View.VISIBLE);
                activity.showPraiseList(activity.praiseList);
            } else {
                activity.praiseContainer.setVisibility(View.GONE);
            }
            activity.timeView.setText(activity.detailsResponse
                    .getTo_user_nickname());
            activity.praiseCountView.setText(activity.detailsResponse
                    .getPicture_address());
            activity.nicknameView.setText(activity.detailsResponse
                    .getPicture_address());

            // Distance text: 2500 becomes "2.5km", exactly 0 becomes "<100m", and any other value
            // below 1000 is shown in metres with an "m" suffix.
            String juli = "";
            if (activity.detailsResponse.getJuli() >= 1000.0) {
                juli = activity.detailsResponse.getJuli() / 1000.0 + "km";
            } else if (activity.detailsResponse.getJuli() == 0.0) {
                juli = "<100m";
            } else {
                juli = activity.detailsResponse.getJuli() + "m";
            }
            activity.contentView.setText(juli);
            // Both time labels parse in_time; a ParseException is only logged, so the labels keep
            // their old text and the rest of the method still runs.
            try {
                activity.likeCountView
                        .setText(com.ralvevel.newfind.utils.DateUtils
                                .formatRelativeTime(
                                        activity.detailsResponse.getIn_time(),
                                        DateUtils.currentDateTime()));
                activity.menuCountView.setText("该照片拍摄于"
                        + com.ralvevel.newfind.utils.DateUtils
                        .formatRelativeTime(
                                activity.detailsResponse.getIn_time(),
                                com.ralvevel.newfind.utils.DateUtils.currentDateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            activity.commentCountView
                    .setText(activity.detailsResponse
                            .getTo_user_signature());
            activity.wantCountView.setText(activity.detailsResponse
                    .getBelike() + "");
            // The icon follows isIsliked: liked shows down_select, otherwise up_select.
            if (activity.detailsResponse.isIsliked()) {
                activity.chatIcon
                        .setBackgroundResource(R.drawable.down_select);
            } else {
                activity.chatIcon.setBackgroundResource(R.drawable.up_select);
            }
            // A non-zero to_user_id swaps the address view for the recipient's avatar and level
            // icon; level must be a valid index into iconIds or the array access throws.
            if (activity.detailsResponse.getTo_user_id() != 0) {
                activity.addressView.setVisibility(View.GONE);
                activity.avatarView.setVisibility(View.VISIBLE);
                activity.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"
                        + activity.detailsResponse.getTo_user_icon(), activity.avatarView,
                        activity.displayOptions);
                activity.moreIcon
                        .setBackgroundResource(activity.iconIds[activity.detailsResponse
                                .getLevel()]);
                activity.isPrivate = true;
            } else {
                activity.avatarView.setVisibility(View.GONE);
                activity.isPrivate = false;
                activity.addressView.setVisibility(View.VISIBLE);
            }
            // from_user_id is turned into a string before comparing with AppConfig.userId, so 42
            // matches "42".
            if (String.valueOf(activity.detailsResponse.getFrom_user_id())
                    .equals(AppConfig.userId)) {
                activity.isSelf = true;
            } else {
                activity.isSelf = false;
            }
            // Empty content hides the name view rather than showing a blank line.
            if (StringUtils.isEmpty(activity.detailsResponse
                    .getContent())) {
                activity.nameView.setVisibility(View.GONE);
            } else {
                activity.nameView.setText(activity.detailsResponse
                        .getContent());
                activity.nameView.setVisibility(View.VISIBLE);
            }
            activity.fromNicknameView.setText(activity.detailsResponse
                    .getFrom_user_nickname());
            // Retention 0 hides the info bar, and 1 shows the remaining time before deletion; any
            // other value leaves the bar as it was.
            if (activity.detailsResponse.getRetention_time() == 0) {
                activity.infoLayout.setVisibility(View.GONE);
            } else if (activity.detailsResponse.getRetention_time() == 1) {
                activity.infoLayout.setVisibility(View.VISIBLE);
                activity.titleText.setText("本照片将在"
                        + DateUtils.remainingTime(
                        activity.detailsResponse.getIn_time(),
                        DateUtils.currentDateTime()) + "后删除");
            }
            // wantknow "1", "2" and "3" each pick a label and icon; other values leave both
            // unchanged, and a null wantknow would throw.
            if (activity.detailsResponse.getWantknow().equals("1")) {
                activity.distanceView.setText("求认识");
                activity.shareIcon.setBackgroundResource(R.drawable.intimate);
            } else if (activity.detailsResponse.getWantknow().equals("2")) {
                activity.distanceView.setText("加好友");
                activity.shareIcon.setBackgroundResource(R.drawable.friend);
            } else if (activity.detailsResponse.getWantknow().equals("3")) {
                activity.distanceView.setText("私聊");
                activity.shareIcon.setBackgroundResource(R.drawable.chat);
            }
        }
    }
}
