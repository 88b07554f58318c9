/*
 * Finishes the address-choosing activity through ActivityNavigator when it is handed the "left"
 * action; any other action string does nothing.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class AddressBackListener implements StringListener{
	final AddressChooseActivity activity;
	AddressBackListener(AddressChooseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSelect(String action) {
		if (action.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		}
		
	}
}
