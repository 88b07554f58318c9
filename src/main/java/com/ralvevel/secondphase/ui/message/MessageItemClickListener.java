package com.ralvevel.secondphase.ui.message;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping any row only closes the swipe row that is open. It does not open anything.
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageActivity owner;
	MessageItemClickListener(MessageActivity owner_) {owner = owner_;}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (MessageActivity.selectedPosition != -1) {
			MessageActivity.openedLayout.close();
			MessageActivity.selectedPosition = -1;
		}
	}
}
