/*
 * FragmentActivity subclass whose onCreate only defers to the parent, giving fragment-hosting
 * screens a shared base.
 */
package com.ralvevel.secondphase.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragment extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
