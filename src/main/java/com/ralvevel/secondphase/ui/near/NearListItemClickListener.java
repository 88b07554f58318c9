/*
 * Opens photo details for a tapped item in the near pictures list, sending that picture's id as a
 * string extra named "id".
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.views.plaview.lib.internal.OnItemClickListener;
import com.ralvevel.secondphase.views.plaview.lib.internal.PLA_AdapterView;

class NearListItemClickListener implements OnItemClickListener {
    
    final NearListFragment fragment;
    
    NearListItemClickListener(NearListFragment nearListFragment) {
        fragment = nearListFragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        Bundle extras = new Bundle();
        // Positions are one ahead of the nearPictures index, so position 1 opens entry 0; the
        // timeline listener uses the same shift.
        extras.putString("id", fragment.nearPictures.get(position - 1).getId() + "");
        ActivityNavigator.startActivityWithExtras(fragment.getActivity(), PhotoDetailsActivity.class, extras);
    }
}
