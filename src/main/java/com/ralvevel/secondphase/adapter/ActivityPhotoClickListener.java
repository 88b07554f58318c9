/*
 * Opens the activity details screen for a tapped photo and passes the matching resIds entry, as a
 * string, under "id".
 */
package com.ralvevel.secondphase.adapter;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.find.ActivitysDetails;

class ActivityPhotoClickListener implements View.OnClickListener {

	private final int position;

	final ActivitysPhotoAdapter adapter;

	ActivityPhotoClickListener(ActivitysPhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Bundle bundle = new Bundle();
		// The position wraps modulo images.size(), so with 4 images, position 9 reads resIds[1].
		// An empty images list throws ArithmeticException.
		bundle.putString("id", adapter.resIds[position
		                                    % adapter.images.size()] + "");
		ActivityNavigator.startActivityWithExtras(
				adapter.context, ActivitysDetails.class, bundle);

	}

}
