/*
 * Switches the friend page between its two tabs: it recolors the underlines and replaces
 * frame_layout's content with the stored fragment.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralvevel.newfind.R;

class FriendTabClickListener implements View.OnClickListener {

	final FriendFragment friendFragment;
	FriendTabClickListener(FriendFragment friendFragment) {
		this.friendFragment = friendFragment;
	}
	@Override
	public void onClick(View view) {
		// Both tab text views share this class, so the view id picks the case, and any other id
		// does nothing.
		switch (view.getId()) {
			case R.id.friend_first_tab:
				friendFragment.firstTabLine.setBackgroundColor(Color.rgb(227, 64, 43));
				friendFragment.secondTabLine.setBackgroundColor(Color.rgb(255, 255, 255));
				FragmentTransaction transaction1 = friendFragment.fragmentManager.beginTransaction();
				// The same instances from fragments are reused rather than new ones, so each tab
				// keeps one object across switches; index 0 is the feed and 1 is the friend list.
				transaction1.replace(R.id.frame_layout, friendFragment.fragments.get(0));
				transaction1.commit();
				break;
			case R.id.friend_second_tab:
				friendFragment.secondTabLine.setBackgroundColor(Color.rgb(227, 64, 43));
				friendFragment.firstTabLine.setBackgroundColor(Color.rgb(255, 255, 255));
				FragmentTransaction transaction2 = friendFragment.fragmentManager.beginTransaction();
				transaction2.replace(R.id.frame_layout, friendFragment.fragments.get(1));
				transaction2.commit();
				break;	
			default:
				break;
		}
	}
	
}
