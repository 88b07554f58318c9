package com.ralvevel.secondphase.ui.main;

import android.app.Fragment;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.List;

/**
 * 主界面: hosts the tabs in home_content, keeps the friend list and the unread badge, and stays
 * connected to the chat server. The tabs join as their fragments come in.
 */
public class HomeActivity extends BaseActivity {
	/** 好友列表，其他界面也会更新 */
	public static List<FriendListResponse> friendList;
	public static boolean firstFriendLoad = true;

	FriendResponse currentFriend;
	boolean hasUnread;
	/** 未读消息提示 */
	View unreadBadge;
	/** 第二个引导图标，收到 "visibility" 广播时显示 */
	View guideIconSecond;
	/** 当前显示的页签 */
	Fragment currentFragment;

	private HomeVisibilityReceiver visibilityReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		unreadBadge = findViewById(R.id.home_unread_badge);
		guideIconSecond = findViewById(R.id.home_guide_second);

		visibilityReceiver = new HomeVisibilityReceiver();
		visibilityReceiver.activity = this;
		registerReceiver(visibilityReceiver, new IntentFilter("visibility"), RECEIVER_NOT_EXPORTED);
		EMChatManager.getInstance().addConnectionListener(new HomeConnectionListener(this));

		RequestManager manager = new RequestManager();
		manager.setShowProgress(false);
		manager.setCallback(new FriendListCallback(this));
		manager.request(this, AppConfig.baseUrl + "FriendAction_findFriends.action?user_id="
				+ AppConfig.userId);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(visibilityReceiver);
		super.onDestroy();
	}

	/** 好友中是否有未读的聊天消息 */
	boolean hasUnreadMessages() {
		if (friendList != null) {
			for (FriendListResponse friend : friendList) {
				EMConversation conversation = EMChatManager.getInstance().getConversation(
						friend.getUser_id() + "");
				if (conversation != null && conversation.getUnreadMsgCount() > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/** 重新登录聊天服务器 */
	void relogin(String userId) {
		EMChatManager.getInstance().login(userId, "123456", new HomeLoginCallback(this));
	}
}
