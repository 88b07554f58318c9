/*
 * Listens for a string choice on the QR code screen and closes that screen through
 * ActivityNavigator only when the value equals "left".
 */
package com.ralvevel.newfind.main;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class QRCodeResultListener implements StringListener {

	final QRCodeActivity activity;

	QRCodeResultListener(QRCodeActivity activity){
		this.activity = activity;
	}

	public void onSelect(String result) {
		if(result.equals("left")){
				ActivityNavigator.finishCurrent(activity.context);
		}
	}

}
