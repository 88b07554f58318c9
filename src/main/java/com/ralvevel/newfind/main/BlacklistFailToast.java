/*
 * Shows the short failure toast for a blacklist request, posted to the UI thread by
 * BlacklistAddRunnable.
 */
package com.ralvevel.newfind.main;

import android.widget.Toast;

class BlacklistFailToast implements Runnable {

	final BlacklistAddRunnable parent;

	BlacklistFailToast(BlacklistAddRunnable parent){
		this.parent = parent;
	}

	public void run() {
		Toast.makeText(parent.listener.activity.getApplicationContext(), 
				"添加失败！",Toast.LENGTH_SHORT).show();
	}

}
