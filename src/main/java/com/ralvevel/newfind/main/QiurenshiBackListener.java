/*
 * Back-button handler for QiurenshiActivity that only finishes the activity.
 */
package com.ralvevel.newfind.main;

import android.view.View;

class QiurenshiBackListener implements View.OnClickListener {

	final QiurenshiActivity activity;

	QiurenshiBackListener(QiurenshiActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
