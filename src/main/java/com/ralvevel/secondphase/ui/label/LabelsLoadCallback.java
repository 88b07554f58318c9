/*
 * Loads the label list for the collect screen: a null reply is ignored; otherwise the list is
 * replaced, a fresh adapter is installed, and like clicks are routed through a listener that wraps
 * this callback.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.LabelsAdapter;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.Callback;

class LabelsLoadCallback implements Callback {

    final CollectActivity activity;

    LabelsLoadCallback(CollectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(String jsonStr) {
        if (jsonStr == null) {
            return;
        }
        // Clearing empties the old list object before the reference is replaced, so any holder of
        // the old list, such as the previous adapter, sees it empty.
        activity.labels.clear();
        LabelsResponse dataToCollect = new com.google.gson.Gson().fromJson(jsonStr, LabelsResponse.class);
        activity.labels = dataToCollect.getLabels();
        activity.adapter = new LabelsAdapter(activity.context, activity.labels, R.layout.fragment_label_list_item_2);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.setOnItemClickCallback(new LabelLikeClickListener(this));
    }
}
