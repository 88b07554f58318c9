/*
 * Marks the tapped profession as chosen. It reloads professionItems for the group at pendingIndex,
 * flags the tapped item, refreshes the adapter and keeps the item's name in stateTemp as the
 * pending choice.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.ChoiceProfessionZiItemResponse;

class ProfessionItemClickListener implements AdapterView.OnItemClickListener {

    ProfessionItemClickListener(ChangeInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.professionItems.clear();
        // Both branches pass the value of pendingIndex. Because the list was cleared first, it
        // holds only what loadProfessionItems adds for that group, and position must fall within
        // it.
        if (activity.pendingIndex == 0)
            activity.loadProfessionItems(0);
        else
            activity.loadProfessionItems(activity.pendingIndex);
        ((ChoiceProfessionZiItemResponse) activity.professionItems.get(position)).setChoice(true);
        activity.professionItemAdapter.notifyDataSetChanged();
        String name = ((ChoiceProfessionZiItemResponse) activity.professionItems.get(position))
                .getName();
        activity.stateTemp = name;
    }

    final ChangeInfoActivity activity;
}
