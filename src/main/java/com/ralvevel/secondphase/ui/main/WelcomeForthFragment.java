/*
 * Inflates the guide page and wires its login button to a WelcomeForthClickListener, which is
 * given this fragment.
 */
package com.ralvevel.secondphase.ui.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.secondphase.R;

/**
 * 新版引导页，登录按钮进入登录页
 */
public class WelcomeForthFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to container to the fragment manager.
		View view = inflater.inflate(R.layout.fragment_welcome_forth, container, false);
		view.findViewById(R.id.welcome_first_button).setOnClickListener(new WelcomeForthClickListener(this));
		return view;
	}
}
