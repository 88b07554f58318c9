/*
 * Handles a tap in the address search results by storing the chosen entry's address in the static
 * EditorTextActivity.address field and then closing the current screen.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.near.AddressResults;
import com.ralvevel.secondphase.common.ActivityNavigator;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    
    final AddressChooseActivity activity;
    
    AddressItemClickListener(AddressChooseActivity addressChooseActivity) {
        activity = addressChooseActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the searchResults index, so tapping position 1 reads
        // entry 0.
        EditorTextActivity.address = ((AddressResults) activity.searchResults.get(position - 1)).getAddress();
        ActivityNavigator.finishCurrent(activity.context);
    }
}
