/*
 * Hosts two friend tabs, a label feed and a friend list, and swaps them into R.id.frame_layout
 * with fragment transactions. onActivityCreated binds the tab views and shows
 * FriendDynamicFragment at once. It stores both fragment instances in fragments, at index 0 then
 * 1, and FriendTabClickListener reuses them on every tab tap. The nested pager adapter and page
 * listener color the tab underlines by page index, the same way the click listener does.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.support.v4.app.FragmentPagerAdapter;
import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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

/**
 * 朋友Fragment
 */
public class FriendFragment extends Fragment {

	private TextView firstTabText;
	private TextView secondTabText;
	/**
	 * The underline views, the manager and the fragment list are package-visible because
	 * FriendTabClickListener and FragmentPageListener change them directly.
	 */
	ImageView firstTabLine;
	ImageView secondTabLine;
	FragmentManager fragmentManager;
	List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		firstTabText = (TextView) getView().findViewById(R.id.friend_first_tab);
		secondTabLine = (ImageView) getView().findViewById(R.id.friend_second_tab_line);
		secondTabText = (TextView) getView().findViewById(R.id.friend_second_tab);
		firstTabLine = (ImageView) getView().findViewById(R.id.friend_first_tab_line);
		
		firstTabText.setOnClickListener(new FriendTabClickListener(this));
		secondTabText.setOnClickListener(new FriendTabClickListener(this));
		// The activity's fragment manager is used, so the frame_layout container is resolved in
		// the activity's view hierarchy.
		fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		FriendDynamicFragment friendDynamicFragment = new FriendDynamicFragment();
		transaction.replace(R.id.frame_layout, friendDynamicFragment);
		transaction.commit();
		// The order of the adds fixes the indexes the tab listener relies on: 0 is the feed and 1
		// is the friend list.
		fragments.add(friendDynamicFragment);
		
		FriendListFragment friendListFragment = new FriendListFragment();
		fragments.add(friendListFragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_friend, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public static class FragmentPageAdapter extends FragmentPagerAdapter {

			protected FragmentPageAdapter(FragmentManager fm) {
				super(fm);
			}

			@Override
			public Fragment getItem(int position) {
				// Any position other than 0 or 1 returns null; getCount keeps the pager to those
				// two.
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
				return 2;	
			}
		}

	public static class FragmentPageListener implements OnPageChangeListener {

			FriendFragment friendFragment;
		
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
						// Red marks the selected tab's underline and white clears the other one,
						// using the same colors as FriendTabClickListener.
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
}
