/*
 * Opens PhotoDetailsActivity for a tapped picture in the personal list, passing the picture id
 * under "id" as a string extra.
 */
package com.ralvevel.secondphase.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;
import com.ralvevel.secondphase.views.plaview.lib.internal.OnItemClickListener;
import com.ralvevel.secondphase.views.plaview.lib.internal.PLA_AdapterView;

class PersonalPictureClickListener implements OnItemClickListener {
    final PersonalListActivity activity;

    PersonalPictureClickListener(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> av, View v, int position, long id) {
        Bundle bundle = new Bundle();
        // The position is reduced by one before indexing pictureList, so a tap at position 3 opens
        // entry 2 and a tap at position 0 would throw.
        bundle.putString("id", activity.pictureList.get(position - 1).getPicture_id() + "");
        ActivityNavigator.startActivityWithExtras(activity.context, PhotoDetailsActivity.class,
                bundle);
    }
}
