/*
 * Marks the tapped entry as chosen in AddressCreateActivity's categoryList and stores its name as
 * pendingCategory. PopupConfirmClickListener later commits that name.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.ChoiceProfessionResponse;

class ProfessionItemClickListener implements AdapterView.OnItemClickListener {
    final AddressCreateActivity activity;

    ProfessionItemClickListener(AddressCreateActivity addressCreateActivity) {
        this.activity = addressCreateActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every flag first leaves exactly one entry chosen.
        for (ChoiceProfessionResponse prof : activity.categoryList) {
            prof.setChoice(false);
        }
        activity.categoryList.get(position).setChoice(true);
        activity.categoryAdapter.notifyDataSetChanged();
        activity.pendingCategory = activity.categoryList.get(position).getName();
    }
}
