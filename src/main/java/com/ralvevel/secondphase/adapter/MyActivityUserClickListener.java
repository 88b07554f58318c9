/*
 * Adds no behavior. A tap calls onPictureClick with the same group and child as the picture
 * itself.
 */
package com.ralvevel.secondphase.adapter;

import com.ralvevel.secondphase.common.ViewHolder;

/**
 * The like area of a picture row: reported to the listener the same way as the picture itself,
 * the view telling them apart.
 */
class MyActivityUserClickListener extends MyActivityPictureClickListener {
	MyActivityUserClickListener(MyActivitiesAdapter adapter, ViewHolder holder, int child) {
		super(adapter, holder, child);
	}
}
