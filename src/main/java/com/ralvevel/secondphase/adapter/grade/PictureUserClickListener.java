/*
 * Avatar click handler for NearPictureAdapter rows. It opens PersonalOtherActivity for the item's
 * user id, using the adapter's context and the item captured when the row was bound.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.near.NearPictureList;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class PictureUserClickListener implements View.OnClickListener {
    final NearPictureAdapter adapter;

    private final NearPictureList item;

    PictureUserClickListener(NearPictureAdapter nearPictureAdapter, NearPictureList item) {
        super();
        this.adapter = nearPictureAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // No page is opened for the current user's own id.
        if (!AppConfig.userId.equals(item.getUser_id() + "")) {
            Bundle bundle = new Bundle();
            // The user id is passed as a string under the key id, the same string form compared
            // above.
            bundle.putString("id", item.getUser_id() + "");
            ActivityNavigator.startActivityWithExtras(this.adapter.context, PersonalOtherActivity.class, bundle);
        }
    }
}
