/*
 * Handles the exchange dialog's plus button, raising the shared DialogHelper.exchangeCount up to
 * the limit given at construction.
 */
package com.ralvevel.secondphase.util;

import android.view.View;
import android.widget.Button;

import com.ralvevel.secondphase.R;
class IncreaseClickListener implements View.OnClickListener {
	private final int countCanExchange;
	private final Button button;
	IncreaseClickListener(int countCanExchange, Button addbutton) {
		this.countCanExchange = countCanExchange;
		this.button = addbutton;
	}

	@Override
	public void onClick(View v) {
		// With countCanExchange 3, clicks take the count from 1 to 2 to 3; at 3 the button shows
		// its limit drawable and further clicks are ignored.
		if (DialogHelper.exchangeCount<countCanExchange) {
			DialogHelper.exchangeCount++;
			if (DialogHelper.exchangeCount==countCanExchange) {
				button.setBackgroundResource(R.drawable.exchange_add_limit);
			}
		}
		
	}

}
