/*
 * Jumps the friend list to the first row of the section for the letter chosen in the a-z index
 * bar.
 */
package com.ralvevel.secondphase.ui.message;

import android.annotation.SuppressLint;

import com.ralvevel.secondphase.views.OnLetterChangedListener;

//a-z字母索引选择器
class SectionSelectListener implements OnLetterChangedListener{

	final FriendListActivity activity;
	
	SectionSelectListener(FriendListActivity activity){
		this.activity = activity;
	}
	@SuppressLint("NewApi")
	@Override
	public void onLetterChanged(String letter) {
		// Until the friend list reply arrives there is no adapter, so letter taps are ignored.
		if (activity.friendAdapter == null) {
			return;
		}
		int position = activity.friendAdapter.getPositionForSection(letter.charAt(0));
        // -1 means no friend falls under that letter, so the list stays where it is.
        if (position != -1) {
        	activity.listView.setSelection(position);
        }
		
	}

}
