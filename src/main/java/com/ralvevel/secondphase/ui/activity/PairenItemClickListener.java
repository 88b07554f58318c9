/*
 * Opens LabelDetailsActivity for the tapped entry of tagItems, the list filled from the "pairen"
 * array. The entry's picture_id is passed under the "id" extra.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

import java.util.Map;

class PairenItemClickListener implements AdapterView.OnItemClickListener {

    PairenItemClickListener(PersonInfoHandler activity) {
        super();
        this.host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int parentID, long id) {
        // Positions at or past tagItems.size() are ignored instead of indexing out of range.
        if (parentID >= host.activity.tagItems.size()) return;
        Intent intent = new Intent(host.activity, LabelDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", ((Map) host.activity.tagItems.get(parentID)).get("picture_id")
                .toString());
        intent.putExtras(bundle);
        host.activity.startActivity(intent);
    }

    final PersonInfoHandler host;
}
