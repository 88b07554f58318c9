/*
 * An item-click listener holding an ActivitysFragment whose handler returns at once, so rows it is
 * set on react to no taps.
 */
package com.ralvevel.secondphase.ui.find;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

	final ActivitysFragment fragment;

	EmptyItemClickListener(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		return;
	}

}
