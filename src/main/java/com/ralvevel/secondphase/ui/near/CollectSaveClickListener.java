/*
 * Puts the label list at the front of the grid and rebuilds the grid adapter. It then saves the
 * grid's ids and the save time in preferences, resets the markers and reloads nearby data with the
 * new id list.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.grade.LabelAdapter;
import com.ralvevel.newfind.utils.DateUtils;

class CollectSaveClickListener implements View.OnClickListener {
	final NearFragment fragment;

	CollectSaveClickListener(NearFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// pendingItems serves as a scratch copy of the old grid; e.g. grid [A, B] with labels [C]
		// becomes [C, A, B].
		fragment.pendingItems.clear();
		fragment.pendingItems.addAll(fragment.gridItems);
		fragment.gridItems.clear();
		fragment.gridItems.addAll(fragment.labelsList);
		fragment.gridItems.addAll(fragment.pendingItems);
		fragment.updateGridLayout();
		fragment.adapter = new LabelAdapter(fragment.getActivity(),
				fragment.gridItems, R.layout.pull_grid);
		fragment.gridView.setAdapter(fragment.adapter);
		System.out.println(fragment.gridItems.size() + "");
		String collectId = null;
		// Joins the ids with commas, e.g. ids 3 and 7 give "3,7"; an empty grid leaves collectId
		// null.
		for (int index = 0; index < fragment.gridItems.size(); index++) {
			if (index == 0) {
				collectId = fragment.gridItems.get(index).getId() + "";
			} else {
				collectId = collectId + "," + fragment.gridItems.get(index).getId();
			}
		}
		// Each key is removed before it is written again.
		PrefsUtils.remove2(fragment.getActivity(), "collectId");
		PrefsUtils.putString(fragment.getActivity(), "collectId", collectId);
		PrefsUtils.remove2(fragment.getActivity(), "collectTime");
		PrefsUtils.putString(fragment.getActivity(), "collectTime", DateUtils.currentDateTime());
		fragment.resetMarkers();
		fragment.collectId = collectId;
		fragment.loadNearby(false);

	}

}
