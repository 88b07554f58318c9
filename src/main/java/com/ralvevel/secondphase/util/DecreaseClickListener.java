/*
 * Handles the exchange dialog's minus button by lowering the shared DialogHelper.exchangeCount.
 */
package com.ralvevel.secondphase.util;

import android.view.View;
import android.widget.Button;

import com.ralvevel.secondphase.R;
class DecreaseClickListener implements View.OnClickListener {
	private final Button button;
	DecreaseClickListener(Button subbutton) {
		this.button = subbutton;
	}

	@Override
	public void onClick(View arg0) {
		// Never goes below 1: reaching 1 switches this button to its disabled drawable, and a
		// click at 1 does nothing.
		if (DialogHelper.exchangeCount>1) {
			DialogHelper.exchangeCount--;
			if (DialogHelper.exchangeCount==1) {
				this.button.setBackgroundResource(R.drawable.exchange_sub_disabled);
			}
		}
	}

}
