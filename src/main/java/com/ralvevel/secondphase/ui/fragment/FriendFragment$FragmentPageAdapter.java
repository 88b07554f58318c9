package com.ralvevel.secondphase.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class FriendFragment$FragmentPageAdapter extends FragmentPagerAdapter {

		protected FriendFragment$FragmentPageAdapter() {
			super(null);
		}

		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 or 1 returns null. getCount keeps the pager inside that
			// range.
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = new FriendDynamicFragment();
					break;
				case 1:
					fragment = new FriendListFragment();
					break;
				default:
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Must equal the number of cases handled in getItem.
			return 2;	
		}
	}
