/*
 * Handles the two buttons on the last welcome page. Either button stores isFirstVersion3 as false,
 * so the welcome pages count as already seen. It then opens the login or the register screen
 * through ActivityNavigator.startActivityAndClearStack.
 */
package com.ralvevel.newfind.fragment;

import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;
import com.ralvevel.secondphase.ui.loginandregister.RegisterActivity;

class WelcomeButtonListener implements View.OnClickListener{

	final WelcomeForthFragment fragment;
	
	WelcomeButtonListener(WelcomeForthFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The flag is written before navigating, so it is saved even though the stack is cleared
		// right after.
		case R.id.welcome_first_button:
			PrefsUtils.putFirstFlag(fragment.getActivity(), "isFirstVersion3", false);	//true-是第一次 false-不是第一次
			ActivityNavigator.startActivityAndClearStack(fragment.getActivity(), LoginActivity.class);
			break;
		case R.id.welcome_second_button:
			PrefsUtils.putFirstFlag(fragment.getActivity(), "isFirstVersion3", false);	//true-是第一次 false-不是第一次
			ActivityNavigator.startActivityAndClearStack(fragment.getActivity(), RegisterActivity.class);
			break;
		default:
			break;
		}
	}
	
}
