/*
 * Shows the short success toast once the blacklist request returns code "1", posted to the UI
 * thread by BlacklistAddRunnable.
 */
package com.ralvevel.newfind.main;

import android.widget.Toast;

class BlacklistSuccessToast implements Runnable {

	final BlacklistAddRunnable parent;

	BlacklistSuccessToast(BlacklistAddRunnable parent){
		this.parent = parent;
	}

	public void run() {
		Toast.makeText(parent.listener.activity.getApplicationContext(), 
				"屏蔽成功！",Toast.LENGTH_SHORT)
				.show();
	}

}
