/*
 * Opens MainPhotoActivity for a tapped photo in NearFragment's list, passing the item's picture id
 * as a string extra named picture_id. The intent is built before the header check, but it is
 * started only for positions 1 and up, which map to fragment.items at position-1.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.main.MainPhotoActivity;

class NearPhotoItemClickListener implements AdapterView.OnItemClickListener{
    
    final NearFragment fragment;
    
    NearPhotoItemClickListener(NearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), MainPhotoActivity.class);
        Log.d("arg2", position + "");
        // position-1 accounts for a header row; a tap on the header at position 0 is ignored.
        if (position < 1) {
            return;
        }
        Log.d("picture_id", String.valueOf(fragment.items.get(position-1).getPictureId()));
        intent.putExtra("picture_id", String.valueOf(fragment.items.get(position-1).getPictureId()));
        fragment.startActivity(intent);
    }
}
