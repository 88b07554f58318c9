/*
 * Pages older chat messages in when the list stops scrolling at its top. It loads up to 20
 * messages older than the adapter's first item from the local store, refreshes the list and
 * positions it on the newest loaded message. hasMoreMessages stops further loads once a short or
 * empty page comes back, and isLoadingMore also gates the load.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

// 滑动到顶加载更多聊天消息
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final ChatActivityNew chatActivity;

	LoadMoreScrollListener(final ChatActivityNew chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// onScroll does nothing, so loading happens only when the list comes to rest at row 0.
			if (view.getFirstVisiblePosition() == 0 && !chatActivity.isLoadingMore
					&& chatActivity.hasMoreMessages) {
				chatActivity.loadingView.setVisibility(View.VISIBLE);
				List<EMMessage> messages;
				try {
					// 1 为单聊
					if (chatActivity.chatType == 1) {
						// The anchor is the message id of the adapter's first item, so the adapter
						// must hold at least one message here.
						messages = chatActivity.conversation.loadMoreMsgFromDB(
								chatActivity.chatAdapter.getItem(0).getMsgId(), 20);
					} else {
						messages = chatActivity.conversation.loadMoreGroupMsgFromDB(
								chatActivity.chatAdapter.getItem(0).getMsgId(), 20);
					}
				} catch (Exception e1) {
					// A failed load only hides the spinner and leaves both flags as they were, so
					// the next idle stop at the top tries again.
					chatActivity.loadingView.setVisibility(View.GONE);
					return;
				}
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				if (messages.size() != 0) {
					chatActivity.chatAdapter.notifyDataSetChanged();
					// Example: 20 loaded messages put the selection on row 19, the last of the new
					// batch, with the previously first message just below it.
					chatActivity.messageListView.setSelection(messages.size() - 1);
					// A short page, for example 7 messages, means the store has run out, so paging
					// stops.
					if (messages.size() != 20) {
						chatActivity.hasMoreMessages = false;
					}
				} else {
					chatActivity.hasMoreMessages = false;
				}
				chatActivity.loadingView.setVisibility(View.GONE);
				chatActivity.isLoadingMore = false;
			}
			break;
		default:
			break;
		}
	}
}
