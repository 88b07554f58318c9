/*
 * Click handler for an OptionsPopup button. It records the index, notifies the popup's listener,
 * then closes the popup.
 */
package com.ralvevel.secondphase.util;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

	final OptionsPopup popup;
	/** 标识按钮位置* */
	private int index;

	public OptionClickListener(OptionsPopup popup, int index) {
		this.popup = popup;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		popup.selectedIndex = index;
		if (popup.listener != null) {
			// An index equal to titles.length marks the cancel button, which calls onComplete
			// instead of onPositionChanged.
			if (index == popup.titles.length) {
				popup.listener.onComplete();
			} else {
				popup.listener.onPositionChanged(popup.selectedIndex);
			}
		}
		popup.dismiss();
	}

}
