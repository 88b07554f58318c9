/*
 * A title-bar listener for the sign-up success screen whose onSelect returns at once, so no
 * title-bar selection has any effect.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.listener.StringListener;

/**
 * @ClassName: EmptyTitleBarListener
 */
class EmptyTitleBarListener implements StringListener {

	final SignSuccessActivity activity;

	EmptyTitleBarListener(SignSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String obj) {
		return;
	}

}
