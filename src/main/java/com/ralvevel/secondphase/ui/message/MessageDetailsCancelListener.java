/*
 * Cancel button of the blacklist confirm dialog: it only dismisses the dialog kept in
 * owner.owner.loadingDialog.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;

class MessageDetailsCancelListener implements View.OnClickListener {
	final MessageDetailsMenuListener owner;
	MessageDetailsCancelListener(MessageDetailsMenuListener owner_) {owner = owner_;}

	@Override
	public void onClick(View v) {
		owner.owner.loadingDialog.dismiss();
	}
}
