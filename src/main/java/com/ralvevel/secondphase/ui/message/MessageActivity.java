/*
 * Shows one kind of message, chosen by the intent's "type" extra, in a paged pull-to-refresh list,
 * and can delete a single message. onCreate maps the type to a server type list, builds the list
 * and the title, then fetches 10 messages from offset 0. A refresh resets the offset to 0. A
 * load-more moves the offset forward by 10 only when loadedMessages holds exactly 10. Load replies
 * go to MessageLoadCallback, and deletions go to MessageDeleteCallback with the row position.
 * selectedPosition and openedLayout are static, so they are shared beyond this instance.
 */
package com.ralvevel.secondphase.ui.message;

import android.content.Intent;
import android.os.Bundle;

import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.a.MessageListAdapter;
import com.ralvevel.secondphase.bean.message.MessageResult;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements
		XListView.IXListViewListener {
	XListView messageList;
	List<MessageResult> messages = new ArrayList<MessageResult>();
	MessageListAdapter messageAdapter;
	/**
	 * Set to 1 on refresh and to 2 on every load-more. The URL uses startOffset, not this value.
	 */
	int pageIndex = 1;
	List<MessageResult> loadedMessages = new ArrayList<MessageResult>();
	/**
	 * The row offset sent as start. It is reset to 0 on refresh and grows in steps of 10.
	 */
	private int startOffset = 0;
	boolean hasMore = true;
	private String messageType;
	private String typeFilter;
	public static int selectedPosition = -1;
	public static SwipeLayout openedLayout = null;

	private void initList() {
		messageList = (XListView) findViewById(R.id.messageListView);
		messageList.setPullLoadEnable(true);
		messageList.setXListViewListener(this);
		messageAdapter = new MessageListAdapter(messages, context);
		messageList.setAdapter(messageAdapter);
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
	}

	final void deleteMessage(String messageId, int position) {
		RequestManager manager = new RequestManager();

		String url = AppConfig.deleteMessageUrl + "id=" + messageId;
		manager.setCallback(new MessageDeleteCallback(this, position));
		manager.request(context, url);

	}

	private void loadMessages(boolean isShown) {

		RequestManager manager = new RequestManager();
		manager.setShowProgress(isShown);
		// The page size is fixed at 10 and sent under the parameter name lenth. It matches the
		// size check in onLoadMore. For example, after two load-mores, start is 20.
		String url = AppConfig.messageByTypeUrl + "user_id="
				+ AppConfig.userId + "&typeList=" + typeFilter + "&start="
				+ startOffset + "&lenth=10";
		manager.setCallback(new MessageLoadCallback(this));
		manager.request(context, url);
	}

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		// messageType must already be set when this runs; onCreate reads it from the intent before
		// calling initTitleBar. Any other value leaves the title unset.
		if (messageType.equals("discuss")) {
			titleBar.setTitle("喜欢你的照片");
		} else if (messageType.equals("sendflower")) {
			titleBar.setTitle("送花");
		} else if (messageType.equals("comment")) {
			titleBar.setTitle("评论");
		}

		titleBar.setOnTitleBarClickListener(new MessageBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		Intent intent = getIntent();
		messageType = intent.getStringExtra("type");
		// map the screen's message type to the server's type list
		if (messageType.equals("discuss")) {
			typeFilter = "1";
		} else if (messageType.equals("sendflower")) {
			typeFilter = "2,6";
		} else if (messageType.equals("comment")) {
			typeFilter = "5";
		}
		// initList runs before loadMessages, so messageList and messageAdapter exist before any
		// request starts.
		initList();
		initTitleBar();
		loadMessages(true);
	}

	@Override
	public void onRefresh() {
		// A refresh goes back to the first page, with start=0, and shows no progress display.
		pageIndex = 1;
		startOffset = 0;
		loadMessages(false);
	}

	final void stopLoading() {
		messageList.stopLoadMore();
		messageList.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// only a full page of 10 means more messages may follow
		if (loadedMessages.size() == 10) {
			// Example: with start at 0 and a first page of 10 rows, this asks for start=10. If
			// that page returns 7 rows, the next load-more only stops the indicators.
			pageIndex = 2;
			startOffset = startOffset + 10;
			loadMessages(false);
		} else {
			stopLoading();
		}
	}

}
