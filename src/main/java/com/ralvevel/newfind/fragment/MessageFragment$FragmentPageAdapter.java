package com.ralvevel.newfind.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class MessageFragment$FragmentPageAdapter extends
		FragmentPagerAdapter {

	/**
	 * Hands null to FragmentPagerAdapter as its FragmentManager.
	 */
	protected MessageFragment$FragmentPageAdapter() {
		super(null);
	}

	@Override
	public int getCount() {
		// Must match the cases in getItem; any other position returns null.
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new KenengFragment();
			break;
		case 1:
			fragment = new SixinFragment();
			break;
		}
		return fragment;
	}

}
