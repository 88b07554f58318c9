/*
 * Reloads the bottom grid of labels from a server response. The grid is emptied and redrawn first.
 * Then, when the code is "1" and labels are present, gridItems is replaced and a new LabelAdapter
 * is attached to the grid view.
 */
package com.ralvevel.secondphase.ui.near;

import com.google.gson.Gson;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.grade.LabelAdapter;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.Callback;

class LabelsRefreshCallback implements Callback {
    
    final NearFragment fragment;
    
    LabelsRefreshCallback(NearFragment nearFragment) {
        fragment = nearFragment;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            // Clearing before parsing means a rejected or empty response leaves the grid empty
            // rather than showing the old items.
            fragment.gridItems.clear();
            fragment.updateGridLayout();
            fragment.adapter.notifyDataSetChanged();
            Gson gson = new Gson();
            LabelsResponse labelsResponse = gson.fromJson(result, LabelsResponse.class);
            if (labelsResponse.getReturn_code().equals("1")) {
                // gridItems now refers to the response's list, which NearItemClickListener indexes
                // on tap.
                fragment.gridItems = labelsResponse.getLabels();
                if (fragment.gridItems.size() > 0) {
                    fragment.updateGridLayout();
                    fragment.adapter = new LabelAdapter(fragment.getActivity(), fragment.gridItems, R.layout.grid_item_near_bottom_view);
                    fragment.gridView.setAdapter(fragment.adapter);
                }
            }
        }
    }
}
