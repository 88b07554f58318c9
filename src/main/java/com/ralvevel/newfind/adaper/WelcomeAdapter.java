/*
 * Serves a fixed list of fragments to a pager, with each page index mapping straight to the same
 * list index. The FragmentPagerAdapter base adds each fragment through the given FragmentManager.
 */
package com.ralvevel.newfind.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class WelcomeAdapter extends FragmentPagerAdapter{
	
	private ArrayList<Fragment> fragments;
	
	public WelcomeAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}

}
