/*
 * Renders the signed-in user's own profile on the personal fragment from the server's JSON reply.
 * Both the raw JSON and the PersonalResponse parsed by Gson are kept on the fragment. On return
 * code "1" it loads props, replaces the label and picture lists and fills the thumbnails. It then
 * sets the avatar, name, level, profile texts and background image, and publishes the icon and
 * level to AppConfig and preferences.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.bean.personal.PersonalResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.StringUtils;

class PersonalInfoCallback implements Callback {
    final PersonalFragment fragment;
    /**
     * Forwarded unchanged to fragment.loadProps when the reply succeeds.
     */
    private final boolean showLoading;

    PersonalInfoCallback(PersonalFragment fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            // The old lists are cleared before the return code is checked, so a failed reply still
            // leaves them empty.
            fragment.personalLabels.clear();
            fragment.pictureLists.clear();
            fragment.personalJson = result;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            fragment.personalResponse = gson.fromJson(result, PersonalResponse.class);
            if (fragment.personalResponse.getReturn_code().equals("1")) {
                fragment.loadProps(showLoading);
                // The fields are pointed at the response's own list objects rather than having the
                // new items copied into the cleared lists.
                fragment.personalLabels = fragment.personalResponse.getLabel();
                fragment.pictureLists = fragment.personalResponse.getPicture_list();
                fragment.showLabels(fragment.personalLabels);
                // Slots beyond the picture count are made INVISIBLE rather than GONE, so they keep
                // their space; with 5 views and 2 pictures, views 0 and 1 show images and views 2
                // to 4 stay blank.
                for (int i = 0; i < fragment.photoViews.size(); i++) {
                    if (fragment.pictureLists.size() > i) {
                        fragment.photoViews.get(i).setVisibility(View.VISIBLE);
                        // Thumbnails are loaded from baseUrl plus "picture_small/" plus the
                        // picture name.
                        fragment.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + fragment.pictureLists.get(i).getPicture(), fragment.photoViews.get(i),
                                fragment.avatarDisplayOptions);
                    } else {
                        fragment.photoViews.get(i).setVisibility(View.INVISIBLE);
                    }
                }
                AppConfig.userIcon = fragment.personalResponse.getUser_icon();
                fragment.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"
                                + fragment.personalResponse.getUser_icon(),
                        fragment.nameIcon, fragment.roundDisplayOptions);
                fragment.nameText.setText(fragment.personalResponse.getNickname());
                // Level 0 is shown as LV.1, but the raw 0 is what gets stored in AppConfig and
                // preferences below.
                if (fragment.personalResponse.getLevel() == 0) {
                    fragment.levelText.setText("LV.1");
                } else {
                    fragment.levelText.setText("LV." + fragment.personalResponse.getLevel());
                }
                AppConfig.level = fragment.personalResponse.getLevel() + "";
                PrefsUtils.putString(fragment.getActivity(), "level", AppConfig.level);

                // These view names describe counters, but they receive the signature, state, job
                // and profile text, then gender and birthday.
                fragment.followCountText.setText(fragment.personalResponse.getSignature());
                fragment.fansCountText.setText(fragment.personalResponse.getState());
                fragment.likeCountText.setText(fragment.personalResponse.getJob());
                fragment.visitCountText.setText(fragment.personalResponse.getPersonal_profile());
                // Gender 1 shows the male label; every other value, including 0, shows the female
                // label.
                fragment.friendCountText.setText(fragment.personalResponse.getGender() == 1 ? "男" : "女");
                // An empty birthday leaves whatever text the view held before.
                if (!StringUtils.isEmpty(fragment.personalResponse.getBirthday())) {
                    fragment.photoCountText.setText(DateUtils.formatDate(fragment.personalResponse.getBirthday()));
                }
                fragment.imageLoader.displayImage(AppConfig.baseUrl + "user_backimage/"
                        + fragment.personalResponse.getBack_image(), fragment.dampView, fragment.exactDisplayOptions);
            }
        }
    }
}
