/*
 * Orders FriendListResponse objects by their pinyin string, placing "@" before and "#" after every
 * other value.
 */
package com.ralvevel.secondphase.util;

import com.ralvevel.secondphase.bean.FriendListResponse;

import java.util.Comparator;

public class FriendComparator implements Comparator{
	  public int compareByPinyin(FriendListResponse friend1, FriendListResponse friend2) {
	    // Equality is checked first so two "@" or two "#" entries compare as 0; "@" against "B"
	    // gives -1, "#" against "B" gives 1, and "A" against "B" falls through to
	    // String.compareTo.
	    if(friend1.getPinyin().equals(friend2.getPinyin())) {
	      return 0;
	    }else if(friend1.getPinyin().equals("@") || friend2.getPinyin().equals("#")) {
	      return -1;
	    }else if(friend1.getPinyin().equals("#") || friend2.getPinyin().equals("@")) {
	      return 1;
	    }else {
	      return friend1.getPinyin().compareTo(friend2.getPinyin());
	    }
	  }
	@Override
	public int compare(Object lhs, Object rhs) {
		// As a raw Comparator it casts both arguments, so any element that is not a
		// FriendListResponse throws ClassCastException.
		return compareByPinyin((FriendListResponse)lhs, (FriendListResponse)rhs);
	}
}
