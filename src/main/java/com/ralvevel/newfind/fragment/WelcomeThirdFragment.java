/*
 * Shows the third welcome page by inflating its layout; it has no views bound and no listeners.
 */
package com.ralvevel.newfind.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.newfind.R;

public class WelcomeThirdFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.welcome_third_fragment, container, false);
	}
	
}
