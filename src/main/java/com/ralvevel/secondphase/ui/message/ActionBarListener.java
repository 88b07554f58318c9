/*
 * Closes the friend list screen when the action bar reports its left item. Any other selection
 * string is ignored.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

//顶部返回点击事件
class ActionBarListener implements StringListener{

	final FriendListActivity activity;
	
	ActionBarListener(FriendListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSelect(String result) {
		// result must not be null, since equals is called on it.
		if (result.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		}
	}

}
