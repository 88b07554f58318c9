/*
 * Opens LabelDetailsActivity for the tapped entry of hobbyItems, the list LoadPersonalDataTask
 * fills from "beipai". The entry's picture_id is passed under the "id" extra.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

import java.util.Map;

class PictureItemClickListener implements AdapterView.OnItemClickListener {

    PictureItemClickListener(PersonInfoHandler activity) {
        super();
        this.host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(host.activity, LabelDetailsActivity.class);
        Bundle bundle = new Bundle();
        // There is no bounds check here, so position must stay below hobbyItems.size().
        bundle.putString("id", ((Map) host.activity.hobbyItems.get(position)).get("picture_id")
                .toString());
        intent.putExtras(bundle);
        host.activity.startActivity(intent);
    }

    final PersonInfoHandler host;
}
