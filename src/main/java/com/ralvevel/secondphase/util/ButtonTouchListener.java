/*
 * Gives one button of an OptionsPopup pressed feedback by swapping its background between two
 * drawables, once on touch down and again on up or cancel, using the popup's buttons and
 * highlighted arrays at this index.
 */
package com.ralvevel.secondphase.util;

import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {
	final OptionsPopup panel;
	private int index;
	public ButtonTouchListener(OptionsPopup panel, int i) {
		this.panel = panel;
		index = i;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// For a highlighted button the two drawables trade roles; a null highlighted array treats
		// every button as not highlighted.
		if (panel.highlighted == null || !panel.highlighted[index]) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				panel.buttons[index].setBackgroundResource(2130838188);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP
					|| arg1.getAction() == MotionEvent.ACTION_CANCEL) {
				panel.buttons[index]
						.setBackgroundResource(2130838414);
			}
		} else {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				panel.buttons[index].setBackgroundResource(2130838414);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP
					|| arg1.getAction() == MotionEvent.ACTION_CANCEL) {
				panel.buttons[index]
						.setBackgroundResource(2130838188);
			}
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}

}
