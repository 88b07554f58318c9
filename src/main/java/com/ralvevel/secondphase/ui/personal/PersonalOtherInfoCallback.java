/*
 * Renders another user's profile on PersonalOtherActivity from the server's JSON reply, which Gson
 * parses into a PersonalResponse kept alongside the raw JSON. On return code "1" it requests the
 * relation to that user and replaces the label and picture lists. It then fills the thumbnails and
 * sets the avatar, nickname, level, page title, profile texts and background image. Unlike
 * PersonalInfoCallback it writes nothing to AppConfig or preferences.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.personal.PersonalResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.StringUtils;

class PersonalOtherInfoCallback implements Callback {
    final PersonalOtherActivity activity;

    PersonalOtherInfoCallback(PersonalOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            // The lists are cleared before the return code is checked, so a failure reply still
            // empties them.
            activity.personalLabels.clear();
            activity.pictureLists.clear();
            activity.personalJson = result;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            activity.personalResponse = gson.fromJson(result, PersonalResponse.class);
            if (activity.personalResponse.getReturn_code().equals("1")) {
                // The relation request is issued before any view update and uses the activity's
                // userId, not a value from the reply.
                activity.loadRelation(activity.userId);
                activity.personalLabels = activity.personalResponse.getLabel();
                activity.pictureLists = activity.personalResponse.getPicture_list();
                activity.showLabels(activity.personalLabels);
                for (int i = 0; i < activity.photoViews.size(); i++) {
                    // Slots beyond the picture count become INVISIBLE and keep their space; with 4
                    // views and 1 picture only the first shows an image.
                    if (activity.pictureLists.size() > i) {
                        activity.photoViews.get(i).setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + activity.pictureLists.get(i).getPicture(), activity.photoViews.get(i),
                                activity.avatarOptions);
                    } else {
                        activity.photoViews.get(i).setVisibility(View.INVISIBLE);
                    }
                }
                // The avatar image is drawn into the view held in moreButton.
                activity.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"
                                + activity.personalResponse.getUser_icon(),
                        activity.moreButton, activity.backgroundOptions);
                activity.nicknameText.setText(activity.personalResponse.getNickname());
                // Level 0 is shown as LV.1; any other level is shown as it is.
                if (activity.personalResponse.getLevel() == 0) {
                    activity.tipText.setText("LV.1");
                } else {
                    activity.tipText.setText("LV." + activity.personalResponse.getLevel());
                }
                // When the viewed id equals the signed-in user's id, the title uses the locally
                // stored nickname rather than the one in the reply.
                if (activity.userId.equals(AppConfig.userId)) {
                    activity.nameText.setText(AppConfig.nickname + "的主页");
                } else {
                    activity.nameText.setText(activity.personalResponse.getNickname() + "的主页");
                }
                // As on the own-profile page, the view names do not match their content: the
                // signature, state, job and profile text go into the age, height, weight and job
                // views.
                activity.ageText.setText(activity.personalResponse.getSignature());
                activity.heightText.setText(activity.personalResponse.getState());
                activity.weightText.setText(activity.personalResponse.getJob());
                activity.jobText.setText(activity.personalResponse.getPersonal_profile());
                // Gender 1 shows the male label; any other value shows the female label.
                activity.followCountText.setText(activity.personalResponse.getGender() == 1 ? "男" : "女");
                // An empty birthday leaves the previous text in place.
                if (!StringUtils.isEmpty(activity.personalResponse.getBirthday())) {
                    activity.fansCountText.setText(DateUtils.formatDate(activity.personalResponse.getBirthday()));
                }
                activity.imageLoader.displayImage(AppConfig.baseUrl + "user_backimage/"
                        + activity.personalResponse.getBack_image(), activity.backgroundImage, activity.exactOptions);
            }
        }
    }

}
