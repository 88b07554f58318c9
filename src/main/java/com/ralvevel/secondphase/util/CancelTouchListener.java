/*
 * Swaps the popup's cancel button to a pressed background on touch-down and back on touch-up or
 * cancel.
 */
package com.ralvevel.secondphase.util;

import android.view.MotionEvent;
import android.view.View;

import com.ralvevel.secondphase.R;

class CancelTouchListener implements View.OnTouchListener {

	final OptionsPopup popup;

	CancelTouchListener(OptionsPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			popup.cancelButton.setBackgroundResource(R.drawable.btn_soild_blue);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			popup.cancelButton.setBackgroundResource(R.drawable.btn_cancel);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
