/*
 * Shows the last welcome page and wires its two buttons to WelcomeButtonListener once the activity
 * is created. The buttons are looked up in onActivityCreated because getView() is null until
 * onCreateView has returned the inflated layout.
 */
package com.ralvevel.newfind.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvevel.newfind.R;

public class WelcomeForthFragment extends Fragment {
	
	private Button firstButton;
	private Button secondButton;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		firstButton = (Button) this.getView().findViewById(R.id.welcome_first_button);
		secondButton = (Button) this.getView().findViewById(R.id.welcome_second_button);
		
		// Each button gets its own listener instance. The listener switches on the tapped view's
		// id, so either instance would handle either button.
		firstButton.setOnClickListener(new WelcomeButtonListener(this));
		secondButton.setOnClickListener(new WelcomeButtonListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.welcome_forth_fragment, container, false);
	}
	
}
