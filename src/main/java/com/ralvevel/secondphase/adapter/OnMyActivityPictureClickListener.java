/*
 * group is the holder's position at tap time; child is fixed when bound.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

/**
 * Told when a picture of the "my contests" list is tapped: the contest (group) and the picture
 * in it (child).
 */
public interface OnMyActivityPictureClickListener {
	void onPictureClick(View view, int group, int child);
}
