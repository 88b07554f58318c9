/*
 * Opens LabelDetailsActivity for the tapped row of the collect list, passing that label's id as
 * the "id" string extra, which LabelDetailsActivity reads in initViews to load the picture.
 */
package com.ralvevel.secondphase.ui.label;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 收集List项
 * 
 */
class LabelItemClickListener implements AdapterView.OnItemClickListener {
	final CollectActivity activity;

	LabelItemClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// position is used directly as an index into activity.labels, so the adapter must show the
		// labels in that same order.
		bundle.putString("id", activity.labels.get(position).getId() + "");
		Intent intent = new Intent(activity.context, LabelDetailsActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
