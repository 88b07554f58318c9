package com.ralvevel.secondphase.ui.fragment;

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
	ImageView firstTabLine;
	ImageView secondTabLine;
	FragmentManager fragmentManager;
	List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views can only be looked up here, after onCreateView has inflated the layout.
		firstTabText = (TextView) getView().findViewById(R.id.friend_first_tab);
		secondTabLine = (ImageView) getView().findViewById(R.id.friend_second_tab_line);
		secondTabText = (TextView) getView().findViewById(R.id.friend_second_tab);
		firstTabLine = (ImageView) getView().findViewById(R.id.friend_first_tab_line);
		
		firstTabText.setOnClickListener(new FriendTabClickListener(this));
		secondTabText.setOnClickListener(new FriendTabClickListener(this));
		// This uses the activity's fragment manager, so R.id.frame_layout is resolved in the
		// activity's view hierarchy.
		fragmentManager = getActivity().getSupportFragmentManager();
		// The dynamic tab is shown first. Both tab fragments are kept in fragments so tab clicks
		// reuse the same instances. Index 0 is the dynamic tab and index 1 the friend list, and
		// FriendTabClickListener relies on that order.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		FriendDynamicFragment friendDynamicFragment = new FriendDynamicFragment();
		transaction.replace(R.id.frame_layout, friendDynamicFragment);
		transaction.commit();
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
}
