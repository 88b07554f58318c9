package com.ralvevel.newfind.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager$OnPageChangeListener;

public class MessageFragment$FragmentPageListener implements ViewPager$OnPageChangeListener {

	MessageFragment messageFragment;
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			messageFragment.kenengIndicator
					.setBackgroundColor(Color.rgb(227, 64, 43));
			messageFragment.sixinIndicator
					.setBackgroundColor(Color.rgb(255, 255, 255));
			break;
		case 1:
			messageFragment.sixinIndicator
					.setBackgroundColor(Color.rgb(227, 64, 43));
			messageFragment.kenengIndicator
					.setBackgroundColor(Color.rgb(255, 255, 255));
			break;

		default:
			break;
		}
	}

}
