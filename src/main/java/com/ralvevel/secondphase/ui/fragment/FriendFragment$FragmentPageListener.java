package com.ralvevel.secondphase.ui.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;

public class FriendFragment$FragmentPageListener implements OnPageChangeListener {

		FriendFragment friendFragment;
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			// The selected tab's underline turns red and the other turns white. These are the same
			// colors FriendTabClickListener uses, so swiping and tapping give the same look.
			switch (position) {
				case 0:
					friendFragment.firstTabLine.setBackgroundColor(Color.rgb(227, 64, 43));
					friendFragment.secondTabLine.setBackgroundColor(Color.rgb(255, 255, 255));
					break;
				case 1:
					friendFragment.secondTabLine.setBackgroundColor(Color.rgb(227, 64, 43));
					friendFragment.firstTabLine.setBackgroundColor(Color.rgb(255, 255, 255));
					break;
				default:
					break;
			}
		}
		
	}
