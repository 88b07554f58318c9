/*
 * Confirm button of the blacklist dialog; the dialog is dismissed first, then the chat partner,
 * owner.owner.targetUserId, is passed to addToBlacklist.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;

class MessageDetailsConfirmListener implements View.OnClickListener {
	final MessageDetailsMenuListener owner;
	MessageDetailsConfirmListener(MessageDetailsMenuListener owner_) {owner = owner_;}

	@Override
	public void onClick(View v) {
		owner.owner.loadingDialog.dismiss();
		
		owner.owner.addToBlacklist(owner.owner.targetUserId);
	}
}
