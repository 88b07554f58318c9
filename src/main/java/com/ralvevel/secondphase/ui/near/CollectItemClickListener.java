/*
 * Opens the photo details screen for the tapped row of the collection list, passing that row's
 * picture id as a string under the "id" key.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.common.ActivityNavigator;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final CollectActivity activity;

	CollectItemClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position must index activity.collects, which the load callback replaces whenever a
		// successful list arrives.
		bundle.putString("id", activity.collects.get(position).getId() + "");
		ActivityNavigator.startActivityWithExtras(activity.context, PhotoDetailsActivity.class, bundle);
	}

}
