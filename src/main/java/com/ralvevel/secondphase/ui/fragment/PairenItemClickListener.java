/*
 * Opens LabelDetailsActivity for a tapped picture in the pairen grid, whose entries live in
 * giftList, passing that entry's picture_id under the key id.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

class PairenItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalHandler handler;

    PairenItemClickListener(PersonalHandler h) {
        handler = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past giftList's size are ignored, so both get(position) calls below stay
        // in range.
        if (position >= handler.fragment.giftList.size()) {
            return;
        }
        Intent intent = new Intent(handler.fragment.getActivity(), LabelDetailsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("id", handler.fragment.giftList.get(position).get("picture_id")
                .toString());
        intent.putExtras(bundle);
        Log.i("123", "bundle111111111111---------" + handler.fragment.giftList.get(position).get("picture_id").toString());

        handler.fragment.startActivity(intent);

    }

}
