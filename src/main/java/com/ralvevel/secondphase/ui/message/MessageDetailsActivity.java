/*
 * Shows the message history with one other user and offers chat, friend request and blacklist
 * actions. onCreate reads the "id", "name" and "icon" extras. It then builds the list, its
 * adapter, the chat button and a popup menu with two items, sets the title to the other user's
 * name, and loads 10 messages from offset 0. onLoadMore asks for later pages in steps of 10.
 * Tapping the chat button opens ChatActivityNew or sends a friend request, depending on the
 * detailsResponse that has been loaded.
 */
package com.ralvevel.secondphase.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.MessageAdapter;
import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.bean.message.MessageDetailsResponse;
import com.ralvevel.secondphase.bean.message.MessageList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.PopupMenu;
import com.ralvevel.secondphase.views.listview.LoadMoreListener;
import com.ralvevel.secondphase.views.listview.ReFlashListView;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsActivity extends BaseActivity implements
		View.OnClickListener, LoadMoreListener {
	MessageAdapter messageAdapter;
	TitleBarView titleBar;
	private String targetName;
	String targetUserId;
	String targetIcon;
	List<MessageList> messageHistory = new ArrayList<MessageList>();
	private int offset = 0;
	List<MessageList> pageMessages = new ArrayList<MessageList>();
	List<MessageList> loadedMessages = new ArrayList<MessageList>();
	int pageIndex = 1;
	ReFlashListView messageList;
	MessageDetailsResponse detailsResponse;
	private RelativeLayout chatButton;
	TextView moreText;
	Dialog loadingDialog;
	PopupMenu popupMenu;

	/**
	 * The parameter hides the targetUserId field. The passed value is sent as to_user_id with
	 * flg=3, and BlacklistAddCallback receives the same id.
	 */
	void addToBlacklist(String targetUserId) {

		RequestManager manager = new RequestManager();

		String url = AppConfig.baseUrl + "FriendAction_updateBlacklist.action?"
				+ "from_user_id=" + AppConfig.userId + "&to_user_id=" + targetUserId
				+ "&flg=3";
		manager.setCallback(new BlacklistAddCallback(this, targetUserId));
		manager.request(context, url);

	}

	/**
	 * offset is read when the URL is built, so onLoadMore must increase it before calling this
	 * method. isShown goes to setShowProgress and is true only for the load in onCreate.
	 */
	private void loadMessages(boolean isShown) {
		String url = AppConfig.baseUrl + "MessageAction_getMessageByUser.action?"
				+ "user_id=" + AppConfig.userId + "&target_user_id=" + targetUserId
				+ "&start=" + offset + "&lenth=10";
		RequestManager manager = new RequestManager();
		manager.setShowProgress(isShown);
		manager.setCallback(new MessageDetailsCallback(this));
		manager.request(context, url);
	}

	/**
	 * Uses the same addFriendUrl as AddFriendActivity but sends no content parameter. The reply
	 * goes to ResultToastCallback.
	 */
	private void sendFriendRequest(String toUserId) {
		RequestManager manager = new RequestManager();

		String url = AppConfig.addFriendUrl + "from_user_id="
				+ AppConfig.userId + "&to_user_id=" + toUserId;
		manager.setCallback(new ResultToastCallback(this));
		manager.request(context, url);
	}

	private void initViews() {
		moreText = (TextView) findViewById(R.id.moreTextView);
		messageList = (ReFlashListView) findViewById(R.id.chatMessageListView);
		messageList.setInterface(this);
		// The adapter is given targetIcon, so the intent extras must be read before initViews
		// runs. onCreate keeps that order.
		messageAdapter = new MessageAdapter(context, messageHistory,
				R.layout.message_details_item, targetIcon);
		messageList.setAdapter(messageAdapter);
		chatButton = (RelativeLayout) findViewById(R.id.chatItemView);
		chatButton.setOnClickListener(this);
		popupMenu = new PopupMenu(context, -2, -2);
		popupMenu.setListener(new MessageDetailsMenuListener(this));
		// Items are added in this order: the blacklist entry first, then the user's page. Clicks
		// on them go to MessageDetailsMenuListener.
		popupMenu.addItem(new StringHolder(context, "加入黑名单"));
		popupMenu.addItem(new StringHolder(context, "Ta的主页"));
	}

	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setTitle(targetName);
		// setRightText is given a drawable resource id here, not text.
		titleBar.setRightText(R.drawable.ic_info_black_24dp);
		titleBar.setOnTitleBarClickListener(new MessageDetailsBarListener(this));
	}

	@Override
	public void onLoadMore() {
		// only a full page of 10 means older messages may follow
		if (loadedMessages.size() == 10) {
			// Example: if the first load at offset 0 returned 10 messages, this asks for offset
			// 10. If that reply holds fewer than 10, the next call only calls loadComplete.
			offset = offset + 10;
			pageIndex = 2;
			loadMessages(false);
		} else {
			messageList.loadComplete();

		}
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == chatButton && detailsResponse != null) {
			// detailsResponse is set by the load callback, so a tap before the first response does
			// nothing. An isKnown of 1 opens the chat; otherwise a friend request is sent.
			if (detailsResponse.getIsKnown() == 1) {
				Bundle bundle = new Bundle();
				// The Bundle keys differ from this screen's own extras: the "id" that arrived is
				// sent on as "user_id", and "icon" is sent as "chat_user_icon".
				bundle.putString("name", targetName);
				bundle.putString("user_id", targetUserId);
				bundle.putString("chat_user_icon", targetIcon);
				ActivityNavigator.startActivityWithExtras(context,
						ChatActivityNew.class, bundle);
			} else {
				sendFriendRequest(targetUserId);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_details);
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so any of these three fields can be
		// null.
		targetUserId = intent.getStringExtra("id");
		targetName = intent.getStringExtra("name");
		targetIcon = intent.getStringExtra("icon");
		initViews();
		initTitleBar();
		// This first load shows the progress display and starts from offset 0.
		loadMessages(true);
	}
}
