/*
 * Opens another user's profile from a row of the flower senders list on the photo details screen.
 * The sender's id is passed as text under the key id.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;

class FlowerSenderItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoDetailsActivity activity;

    FlowerSenderItemClickListener(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the profile of the user at the tapped row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping your own entry does nothing; the ids are compared as strings, so their formats
        // must match.
        if (!AppConfig.userId.equals(activity.flowerItems.get(position).getFrom_user_id() + "")) {
            // The position indexes flowerItems directly, so the list has to follow the adapter's
            // row order with no header rows in front.
            Bundle bundle = new Bundle();
            bundle.putString("id", activity.flowerItems.get(position).getFrom_user_id() + "");
            ActivityNavigator.startActivityWithExtras(activity.context, PersonalOtherActivity.class, bundle);
        }
    }
}
