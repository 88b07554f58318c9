/*
 * Rebuilds the owning fragment's chat list whenever the broadcast this receiver is registered for
 * arrives; the intent's contents are never read.
 */
package com.ralvevel.secondphase.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "refresh" broadcast (a chat changed): the chat list is rebuilt from the conversations.
 */
class RefreshReceiver extends BroadcastReceiver {
	final MessageHomeFragment owner;

	RefreshReceiver(MessageHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.refreshConversations();
	}
}
