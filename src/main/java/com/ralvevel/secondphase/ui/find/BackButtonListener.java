/*
 * Handles clicks on the back text of the sign-up success screen by calling
 * ActivityNavigator.finishActivities with a count of 2, the same call its back key makes.
 */
package com.ralvevel.secondphase.ui.find;

import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;

/**
 * @ClassName: BackButtonListener
 */
class BackButtonListener implements View.OnClickListener {

	final SignSuccessActivity activity;

	BackButtonListener(SignSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityNavigator.finishActivities(activity, 2);
	}

}
