/*
 * Switches the find screen's content area among three child fragments using three tab buttons,
 * hiding and showing them rather than replacing them, so each keeps its views and state. Each
 * fragment is added under its class name as the tag, which lets initFragments find the existing
 * instances after the host is recreated and work out which one is showing. currentFragment tracks
 * the visible one; switchFragment hides it and shows or adds the target, then resets all tab
 * colors so onClick can highlight only the chosen tab.
 */
package com.ralvevel.secondphase.ui.find;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvevel.secondphase.R;

public class FindHomeFragment extends Fragment implements View.OnClickListener {

	
	private Button friendsTab,hotTab,activityTab;
	private FriendsCircleFragment friendsFragment;
	private HotListFragment hotFragment;
	private ActivitysFragment activitysFragment;
	/**
	 * The fragment now visible; switchFragment compares against it to skip redundant transactions.
	 */
	private Fragment currentFragment;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_find_home, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		friendsTab = (Button) getView().findViewById(R.id.friend_btn);
		hotTab = (Button) getView().findViewById(R.id.hotlist_btn);
		activityTab = (Button) getView().findViewById(R.id.activity_btn);
		
		friendsTab.setOnClickListener(this);
		hotTab.setOnClickListener(this);
		activityTab.setOnClickListener(this);
		
		initFragments(savedInstanceState);
	}

	private void initFragments(Bundle savedInstanceState){
		friendsFragment = new FriendsCircleFragment();
		hotFragment = new HotListFragment();
		activitysFragment = new ActivitysFragment();
		currentFragment = friendsFragment;
		// A fresh start adds only the friends fragment; the other two are added the first time
		// their tab is clicked.
		if(savedInstanceState == null){
			getFragmentManager().beginTransaction().add(R.id.find_content_layout, currentFragment, currentFragment.getClass().getName()).commit();
			resetTabColors();
			friendsTab.setBackgroundResource(R.drawable.find_tab_friends_selected);
			friendsTab.setTextColor(getResources().getColor(R.color.color_black_second));
		} else {
			// After recreation, the fresh instances are swapped for the ones the manager restored;
			// a tag that is not found leaves the new, unadded instance, which the isAdded() checks
			// below then rule out.
			Fragment f = getFragmentManager().findFragmentByTag(FriendsCircleFragment.class.getName());
			if (f != null) friendsFragment = (FriendsCircleFragment) f;
			f = getFragmentManager().findFragmentByTag(HotListFragment.class.getName());
			if (f != null) hotFragment = (HotListFragment) f;
			f = getFragmentManager().findFragmentByTag(ActivitysFragment.class.getName());
			if (f != null) activitysFragment = (ActivitysFragment) f;
			currentFragment = friendsFragment;
			View shownTab = friendsTab;
			// The first fragment that is added and not hidden wins, with friends as the default.
			if (hotFragment.isAdded() && !hotFragment.isHidden()) {
				currentFragment = hotFragment;
				shownTab = hotTab;
			} else if (activitysFragment.isAdded() && !activitysFragment.isHidden()) {
				currentFragment = activitysFragment;
				shownTab = activityTab;
			}
			// The shown fragment is already current, so onClick only highlights its tab.
			resetTabColors();
			onClick(shownTab);
		}
	}
	
	/**
	 * Must run before a tab is highlighted, since it clears every tab's background and sets yellow
	 * text on all three.
	 */
	private void resetTabColors(){
		friendsTab.setBackground(null);
		hotTab.setBackground(null);
		activityTab.setBackground(null);
		friendsTab.setTextColor(getResources().getColor(R.color.color_yellow));
		hotTab.setTextColor(getResources().getColor(R.color.color_yellow));
		activityTab.setTextColor(getResources().getColor(R.color.color_yellow));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.friend_btn:
			switchFragment(currentFragment, friendsFragment);
			friendsTab.setBackgroundResource(R.drawable.find_tab_friends_selected);
			friendsTab.setTextColor(getResources().getColor(R.color.color_black_second));
			break;
		case R.id.hotlist_btn:
			switchFragment(currentFragment, hotFragment);
			hotTab.setBackgroundResource(R.drawable.find_tab_hot_selected);
			hotTab.setTextColor(getResources().getColor(R.color.color_black_second));
			break;
		case R.id.activity_btn:
			switchFragment(currentFragment, activitysFragment);
			activityTab.setBackgroundResource(R.drawable.find_tab_activity_selected);
			activityTab.setTextColor(getResources().getColor(R.color.color_black_second));
			break;
		}
	}
	
	public void switchFragment(Fragment from, Fragment to) {
		// Clicking the tab already shown runs no transaction and skips the color reset, so its
		// highlight stays.
		if (currentFragment != to) {
			currentFragment = to;
			// A fragment is added only once; later switches just show it, so it is not recreated.
			if (!to.isAdded()) {
				getFragmentManager().beginTransaction().hide(from).add(R.id.find_content_layout, to, to.getClass().getName()).commit();
			} else {
				getFragmentManager().beginTransaction().hide(from).show(to).commit();
			}
			resetTabColors();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		com.umeng.analytics.MobclickAgent.onPageEnd("FindHomeFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onPageStart("FindHomeFragment");
	}
}
