/*
 * Closes the ChoosePhotos activity when the string listener reports the "left" option, and ignores
 * any other option.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.listener.StringListener;

class ChoosePhotosBackListener implements StringListener {
	final ChoosePhotos activity;

	ChoosePhotosBackListener(ChoosePhotos activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String option) {
		// equals is called on option, so option must not be null.
		if (option.equals("left"))
		{
			this.activity.finish();
		}
	}
}
