/*
 * Opens ActivitysDetails for a tapped row of the fragment's own activities, passing that entry's
 * id as the "id" extra. Positions index myActivities directly, with no header offset as the hot
 * list has.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.common.ActivityNavigator;

class MyActivityClickListener implements AdapterView.OnItemClickListener {

	final ActivitysFragment fragment;

	MyActivityClickListener(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		bundle.putString("id",
				fragment.myActivities.get(position).getId() + "");
		ActivityNavigator.startActivityWithExtras(fragment.getActivity(),
				ActivitysDetails.class, bundle);
	}

}
