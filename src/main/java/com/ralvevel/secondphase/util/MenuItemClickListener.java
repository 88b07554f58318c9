/*
 * Click handler for one PopupMenu row: closes the menu, then passes the row's item and position to
 * the menu's listener if one is set.
 */
package com.ralvevel.secondphase.util;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
	final PopupMenu popup;
	private final int position;

	MenuItemClickListener(PopupMenu popup, int position) {
		this.popup = popup;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		if (popup.listener != null) {
			popup.listener.onItemSelected(popup.items.get(position), position);
		}
	}
}
