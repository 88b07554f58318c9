package com.ralvevel.secondphase.ui.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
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
import com.ralvevel.secondphase.ui.find.FindHomeFragment;
import com.ralvevel.secondphase.ui.message.MessageHomeFragment;
import com.ralvevel.secondphase.ui.near.NearHomeFragment;
import com.ralvevel.secondphase.ui.personal.PersonalFragment;

import java.util.List;

/**
 * 主界面: hosts the tabs in home_content, keeps the friend list and the unread badge, and stays
 * connected to the chat server. The tabs join as their fragments come in.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
	/** 页签按钮：附近、发现、消息、我的 */
	private static final int[] TAB_IDS = { R.id.home_tab_near, R.id.home_tab_find, R.id.home_tab_message,
			R.id.home_tab_personal };

	/** 好友列表，其他界面也会更新 */
	public static List<FriendListResponse> friendList;
	public static boolean firstFriendLoad = true;
	/** 最近打开的主界面，退出登录时关闭 */
	public static HomeActivity current;

	FriendResponse currentFriend;
	boolean hasUnread;
	/** 未读消息提示 */
	View unreadBadge;
	/** 第二个引导图标，收到 "visibility" 广播时显示 */
	View guideIconSecond;
	/** 当前显示的页签 */
	Fragment currentFragment;
	/** 消息页签 */
	MessageHomeFragment messageFragment = new MessageHomeFragment();
	private final Fragment[] tabs = new Fragment[TAB_IDS.length];

	private HomeVisibilityReceiver visibilityReceiver;
	private HomeBroadcastInterceptor newMessageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		current = this;
		unreadBadge = findViewById(R.id.home_unread_badge);
		guideIconSecond = findViewById(R.id.home_guide_second);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		// 恢复时沿用系统恢复的页签，不再叠加新建的
		int shown = 0;
		for (int i = 0; i < TAB_IDS.length; i++) {
			tabs[i] = getFragmentManager().findFragmentByTag("tab" + i);
			if (tabs[i] != null && !tabs[i].isHidden()) {
				shown = i;
			}
		}
		if (tabs[2] != null) {
			messageFragment = (MessageHomeFragment) tabs[2];
		}
		showTab(shown);

		visibilityReceiver = new HomeVisibilityReceiver();
		visibilityReceiver.activity = this;
		registerReceiver(visibilityReceiver, new IntentFilter("visibility"), RECEIVER_NOT_EXPORTED);
		EMChatManager.getInstance().addConnectionListener(new HomeConnectionListener(this));
		newMessageReceiver = new HomeBroadcastInterceptor(this);
		IntentFilter newMessages = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// after an open chat's receiver, which takes its own messages
		newMessages.setPriority(3);
		registerReceiver(newMessageReceiver, newMessages, RECEIVER_NOT_EXPORTED);

		RequestManager manager = new RequestManager();
		manager.setShowProgress(false);
		manager.setCallback(new FriendListCallback(this));
		manager.request(this, AppConfig.baseUrl + "FriendAction_findFriends.action?user_id="
				+ AppConfig.userId);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == v.getId()) {
				showTab(i);
			}
		}
	}

	/** 各页签的 Fragment */
	Fragment createTab(int index) {
		switch (index) {
		case 0:
			return new NearHomeFragment();
		case 1:
			return new FindHomeFragment();
		case 2:
			return messageFragment;
		case 3:
			return new PersonalFragment();
		default:
			return null;
		}
	}

	/** 切换页签：隐藏当前页签，显示（第一次时创建）第 index 个 */
	void showTab(int index) {
		if (tabs[index] == null) {
			tabs[index] = createTab(index);
		}
		if (tabs[index] == null || tabs[index] == currentFragment) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		if (tabs[index].isAdded()) {
			transaction.show(tabs[index]);
		} else {
			transaction.add(R.id.home_content, tabs[index], "tab" + index);
		}
		transaction.commit();
		currentFragment = tabs[index];
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setSelected(i == index);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateUnreadBadge();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(visibilityReceiver);
		unregisterReceiver(newMessageReceiver);
		super.onDestroy();
	}

	/** 收到新消息：刷新未读提示和消息页签 */
	void refreshUI() {
		runOnUiThread(new HomeRefreshTask(this));
	}

	/** 未读提示跟随好友聊天的未读数 */
	void updateUnreadBadge() {
		hasUnread = hasUnreadMessages();
		unreadBadge.setVisibility(hasUnread ? View.VISIBLE : View.INVISIBLE);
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
