/*
 * Handles the chat screen's menu by index: item 0 asks for blacklist confirmation in a dialog,
 * item 1 opens the chat partner's profile, and other indices do nothing.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;
import com.ralvevel.secondphase.util.OnMenuItemSelectedListener;

class MessageDetailsMenuListener implements OnMenuItemSelectedListener {
	final MessageDetailsActivity owner;
	MessageDetailsMenuListener(MessageDetailsActivity owner_) {owner = owner_;}

	@Override
	public void onItemSelected(StringHolder hodler, int index) {
		if (index == 0) {
			// The dialog is stored on the activity so the confirm and cancel listeners, built with
			// this listener as their owner, can dismiss it.
			owner.loadingDialog = DialogUtils.showConfirmDialog(owner.context, "拉黑后将不会收到对方发来的消息，可以在“设置->黑名单”中解除，是否拉黑？", 
					new MessageDetailsConfirmListener(this), new MessageDetailsCancelListener(this), "确定", "取消", false, true);
		} else if (index == 1) {
			// No profile opens when targetUserId equals AppConfig.userId.
			if (!AppConfig.userId.equals(owner.targetUserId)) {
				Bundle bundle = new Bundle();
				bundle.putString("id", owner.targetUserId);
				ActivityNavigator.startActivityWithExtras(owner.context, PersonalOtherActivity.class, bundle);
			}
		}
	}
}
