/*
 * Opens photo details for the tapped cell of the near grid, passing the gridItems entry's id as a
 * string under "id". The grid position is used directly as the index, unlike the list listeners,
 * which subtract one.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.common.ActivityNavigator;

class NearItemClickListener implements AdapterView.OnItemClickListener {
    
    final NearFragment fragment;
    
    NearItemClickListener(NearFragment nearFragment) {
        fragment = nearFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
            long id) {
        Bundle extras = new Bundle();
        extras.putString("id", fragment.gridItems.get(position).getId() + "");
        ActivityNavigator.startActivityWithExtras(fragment.getActivity(), PhotoDetailsActivity.class, extras);
    }
}
