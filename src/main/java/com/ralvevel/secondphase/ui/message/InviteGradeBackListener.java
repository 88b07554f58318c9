/*
 * Title bar handler of the invite-grade screen: the left side closes the screen through
 * ActivityNavigator, and other directions do nothing.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;

class InviteGradeBackListener implements StringListener {
	final InviteGradeActivity owner;
	InviteGradeBackListener(InviteGradeActivity owner_) {owner = owner_;}

	@Override
	public void onSelect(String direction) {
		if (direction.equals("left")) {
			ActivityNavigator.finishCurrent(owner.context);
		}
	}
}
