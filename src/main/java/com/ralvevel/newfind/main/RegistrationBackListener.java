/*
 * Back button on the registration screen: when isWelcome is false it only finishes; otherwise it
 * first opens LoginActivity, so login is shown instead of the previous screen.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.view.View;

class RegistrationBackListener implements View.OnClickListener {

	final RegistrationActivity activity;

	RegistrationBackListener(RegistrationActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.isWelcome) {
			activity.finish();
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
	}

}
