/*
 * On any message, places each label's marker view at offsets held in the fragment's arrays, then
 * shifts those arrays for the next pass.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NearLayoutHandler extends Handler {
	final NearFragment fragment;

	NearLayoutHandler(NearFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		for (int j = 0; j < fragment.labelsList.size(); j++) {
			View markerView = fragment.markerViews.get(j);
			// The box is left P[j], top U[j], right P[j]+offsetPx and bottom U[j]+unusedLeft;
			// markerViews and the arrays need at least labelsList.size() entries.
			markerView.layout(fragment.unusedOffsetsP[j], fragment.unusedOffsetsU[j],
					(fragment.unusedOffsetsP[j] + fragment.offsetPx),
					(fragment.unusedOffsetsU[j] + fragment.unusedLeft));
			fragment.unusedOffsetsR[j] = fragment.unusedOffsetsP[j];
			fragment.unusedOffsetsU[j] = fragment.unusedOffsetsS[j];
		}

	}

}
