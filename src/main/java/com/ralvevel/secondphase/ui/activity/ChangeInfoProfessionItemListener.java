/*
 * Handles a tap in the profession list by making the tapped row the only chosen one, reloading the
 * item list for that row and recording its name as the pending choice.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.ChoiceProfessionResponse;

class ChangeInfoProfessionItemListener implements AdapterView.OnItemClickListener {

    final ChangeInfoActivity activity;

    ChangeInfoProfessionItemListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Clearing every flag first leaves exactly one profession marked, and pendingIndex
        // remembers which one it is.
        for (ChoiceProfessionResponse temp : activity.professions) {
            temp.setChoice(false);
        }
        activity.pendingIndex = position;
        activity.professions.get(position).setChoice(true);
        activity.professionAdapter.notifyDataSetChanged();

        activity.professionItems.clear();
        activity.loadProfessionItems(position);
        activity.professionItemAdapter.notifyDataSetChanged();

        activity.birthdayTemp = activity.professions.get(position).getName();

        // For the 无 entry, stateTemp is filled at once, so confirming right after this tap shows
        // 无.
        if ("无".equals(activity.birthdayTemp)) {
            activity.stateTemp = activity.birthdayTemp;
        }
    }

}
