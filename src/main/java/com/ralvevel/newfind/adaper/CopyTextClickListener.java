/*
 * Copies the text of one chat row to the system clipboard when its menu entry is clicked, closing
 * the adapter's popup first.
 */
package com.ralvevel.newfind.adaper;

import android.content.ClipboardManager;
import android.view.View;

import com.ralvevel.newfind.bean.ChatInfo;

/**
 *@desc:				这边是复制的菜单选项
 */
class CopyTextClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;
	private final int position;

	CopyTextClickListener(ChatListAdapter chatlistadapter, int i) {
		adapter = chatlistadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (adapter.popupWindow.isShowing()) {
			adapter.popupWindow.dismiss();
		}

		// The "clipboard" name matches Context.CLIPBOARD_SERVICE, and the row at position is read
		// from chatList as a ChatInfo.
		ClipboardManager clipboardManager = (ClipboardManager) adapter.context
				.getSystemService("clipboard");
		clipboardManager
				.setText(((ChatInfo) adapter.chatList
						.get(position)).content);
	}
}
