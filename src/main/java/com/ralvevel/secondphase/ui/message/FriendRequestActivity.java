/*
 * Lists the friend requests for the current user and sends answers to them. initViews binds the
 * requests list to a FriendListAdapter before onCreate starts the first load, and the load reply
 * goes to FriendRequestLoadCallback. respondToRequest sends a request id, a flag and a user id to
 * the server, and FriendRequestDeleteCallback receives the row position.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;
import android.widget.ListView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.a.FriendListAdapter;
import com.ralvevel.secondphase.bean.SiXinFriendListResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestActivity extends BaseActivity {
	ListView requestList;
	List<SiXinFriendListResponse> requests = new ArrayList<SiXinFriendListResponse>();
	FriendListAdapter requestAdapter;

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("好友请求");
		titleBar.setOnTitleBarClickListener(new FriendRequestBackListener(this));
	}

	/**
	 * judge is sent unchanged as the flg parameter and userId as user_id. position is not part of
	 * the URL; it only goes to the callback.
	 */
	final void respondToRequest(int id, int judge, int userId, int position) {
		RequestManager manager = new RequestManager();

		String url = AppConfig.baseUrl
				+ "FriendAction_ResponseFriend.action?id=" + id + "&flg="
				+ judge + "&user_id=" + userId;
		manager.setCallback(new FriendRequestDeleteCallback(this, position));
		manager.request(context, url);
	}

	/**
	 * isDialogEnabled is passed to setShowProgress. onCreate, the only caller in this file, passes
	 * true.
	 */
	private void loadRequests(boolean isDialogEnabled) {
		String url = AppConfig.baseUrl
				+ "FriendAction_getRequestByUserId.action?user_id="
				+ AppConfig.userId;
		RequestManager manager = new RequestManager();
		manager.setShowProgress(isDialogEnabled);
		manager.setCallback(new FriendRequestLoadCallback(this));
		manager.request(context, url);
	}

	private void initViews() {
		requestList = (ListView) findViewById(R.id.listView);
		// requests is still empty at this point, so the adapter is created before any data
		// arrives.
		requestAdapter = new FriendListAdapter(context, requests,
				R.layout.friend_request_item);
		requestList.setAdapter(requestAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_request);
		initViews();
		initTitleBar();
		// The requests load once, in onCreate, with the progress display on. There is no onResume
		// load, so coming back to this screen does not fetch them again.
		loadRequests(true);
	}

}
