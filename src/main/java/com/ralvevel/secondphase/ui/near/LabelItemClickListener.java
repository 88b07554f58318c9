/*
 * Opens the photo details screen for one label card, passing that label's id as a string extra
 * under "id". Each listener keeps the index of the card it was made for.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;

class LabelItemClickListener implements View.OnClickListener {
    
    final LabelsLoadCallback owner;
    
    /**
     * Index into fragment.labelsList, fixed at creation and read against whatever list the
     * fragment holds at click time.
     */
    final int position;
    
    LabelItemClickListener(LabelsLoadCallback loadCallback, int position) {
        owner = loadCallback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("id", owner.fragment.labelsList.get(position).getId() + "");
        ActivityNavigator.startActivityWithExtras(owner.fragment.getActivity(), PhotoDetailsActivity.class, extras);
    }
}
