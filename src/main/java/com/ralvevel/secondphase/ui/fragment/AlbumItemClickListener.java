/*
 * Opens LabelDetailsActivity for a tapped picture in the beipai grid, passing that entry's
 * picture_id under the key id.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalHandler handler;

    AlbumItemClickListener(PersonalHandler h) {
        handler = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at or beyond the size of dynamicList are ignored, so get(position) below stays in
        // range.
        if (position >= handler.fragment.dynamicList.size()) return;
        Intent intent = new Intent(handler.fragment.getActivity(), LabelDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", handler.fragment.dynamicList.get(position).get("picture_id").toString());
        intent.putExtras(bundle);
        handler.fragment.startActivity(intent);
    }

}
