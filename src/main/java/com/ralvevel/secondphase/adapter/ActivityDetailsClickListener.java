/*
 * Click listener attached to each ranked-user row; it holds the adapter that created it.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

class ActivityDetailsClickListener implements View.OnClickListener {

	final ActivityDetailsAdapter adapter;

	ActivityDetailsClickListener(ActivityDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
	}

}
