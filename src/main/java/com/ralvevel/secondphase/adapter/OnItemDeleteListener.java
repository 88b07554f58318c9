/*
 * SwipeFriendListAdapter calls this after closing the swiped row.
 */
package com.ralvevel.secondphase.adapter;

import android.view.View;

/**
 * Told when the delete button of a swiped row is pressed, with the row's position.
 */
public interface OnItemDeleteListener {
	void onItemDelete(View view, int position);
}
