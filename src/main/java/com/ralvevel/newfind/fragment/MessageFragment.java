/*
 * Hosts two message tabs. It shows the tab bar, puts a KenengFragment into the messages container,
 * and keeps that fragment and a SixinFragment in fragments at indexes 0 and 1. Tab clicks go to
 * TabClickListener, which receives this fragment. The nested page listener and page adapter use
 * the same order, with 0 for KenengFragment and 1 for SixinFragment, and the listener recolours
 * the two indicator views.
 */
package com.ralvevel.newfind.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentPagerAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevel.newfind.R;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {

	private TextView sixinTabText;
	private TextView kenengTabText;

	ImageView sixinIndicator;
	ImageView kenengIndicator;

	FragmentManager fragmentManager;

	List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Hides the home layout and shows the tab layout, so only the tabs appear inside this
		// screen's layout.
		getView().findViewById(R.id.message_home_layout).setVisibility(View.GONE);
		getView().findViewById(R.id.message_tabs_layout).setVisibility(View.VISIBLE);
		kenengTabText = (TextView) getView().findViewById(R.id.tab_keneng_tv);
		sixinIndicator = (ImageView) getView().findViewById(
                R.id.indicator_sixin_iv);
		sixinTabText = (TextView) getView().findViewById(R.id.tab_sixin_tv);
		kenengIndicator = (ImageView) getView().findViewById(
                R.id.indicator_keneng_iv);

		kenengTabText.setOnClickListener(new TabClickListener(this));
		sixinTabText.setOnClickListener(new TabClickListener(this));

		// Uses the activity's fragment manager and commits the replace at once. The SixinFragment
		// is only created and stored; it is not added to any container.
		fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager
                .beginTransaction();
		KenengFragment fragment1 = new KenengFragment();
		transaction.replace(R.id.messages_fg, fragment1);
		transaction.commit();
		fragments.add(fragment1);
		SixinFragment fragment2 = new SixinFragment();
		fragments.add(fragment2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.message_layout, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public static class FragmentPageListener implements ViewPager.OnPageChangeListener {

		/**
		 * Must be assigned before any page event arrives, because onPageSelected reads it without
		 * a null check.
		 */
		MessageFragment messageFragment;
	
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The selected tab's indicator becomes rgb(227, 64, 43) and the other one turns white.
			// Positions other than 0 and 1 change nothing.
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

	public static class FragmentPageAdapter extends
			FragmentPagerAdapter {

		protected FragmentPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 2;
		}

		/**
		 * Creates a new fragment on every call. The count is fixed at 2, so the pager asks only
		 * for positions 0 and 1; any other position would return null.
		 */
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
}
