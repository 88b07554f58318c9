/*
 * Scrolls the friend list to the first row of the section for the touched letter.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.annotation.SuppressLint;

import com.ralvevel.secondphase.views.OnLetterChangedListener;

class FriendListLetterListener implements OnLetterChangedListener {
		final FriendListFragment fragment;
		FriendListLetterListener(FriendListFragment fragment) {
			this.fragment= fragment;
		}
		@SuppressLint("NewApi")
		@Override
		public void onLetterChanged(String str) {
			// Nothing happens until an adapter exists, and a section lookup that returns -1 leaves
			// the list where it is.
			if (fragment.adapter == null) {
				return;
			}
			int position = fragment.adapter.getPositionForSection(str.charAt(0));
			if (position != -1) {
				fragment.listView.setSelection(position);
			}	
		}
	}
