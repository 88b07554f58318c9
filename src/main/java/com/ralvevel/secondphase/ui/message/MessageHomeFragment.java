/*
 * Home tab for messages with two panes: a chat list, where chat SDK conversations are matched to
 * the server's friend records, and a notices pane with request, comment, flower and grade entries.
 * The showingMessages flag records the active pane and guards refresh and load-more. Server data
 * comes through RequestManager requests whose callbacks receive this fragment, and a "refresh"
 * broadcast receiver is registered while the fragment is visible and unregistered when it is
 * hidden or destroyed. The views exist only after onActivityCreated has run initViews, so loading
 * and click handling depend on that having happened.
 */
package com.ralvevel.secondphase.ui.message;

import android.app.Fragment;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.ralvevel.secondphase.R;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.ChatHistoryAdapter;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.bean.SiXinFriendListResponse;
import com.ralvevel.secondphase.bean.SiXinListResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class MessageHomeFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {
	
	// 私信，评论，点赞等等
	TextView commentHint, commentCount, flowerHint, flowerCount, discussHint, discussCount, friendRequestHint, friendRequestCount;
	TextView inviteGradeHint, inviteGradeCount;
	TextView myGradeHint, myGradeCount;
	
	private LinearLayout headerLayout;
	private RefreshReceiver refreshReceiver;
	/**
	 * Mirrors the last onHiddenChanged value; it stops onResume from loading while hidden and
	 * tells onDestroy whether the receiver is still registered.
	 */
	private boolean hidden;
		
	public static int lastSwipePosition = -1;
	
	public static SwipeLayout lastSwipeLayout = null;
	/**
	 * Static, so shared by every instance; lastSwipeIndex of -1 means no swipe row is open, and
	 * otherwise onClick closes lastSwipeItem when the chat pane is shown again.
	 */
	public static int lastSwipeIndex = -1;
	public static SwipeLayout lastSwipeItem = null;
	
	private List<SiXinListResponse> siXinList = new ArrayList<SiXinListResponse>();
	private List<SiXinListResponse> siXinPendingList = new ArrayList<SiXinListResponse>();
	
	private int startPage = 0;
	private int pageIndex = 1;
	private List<SiXinFriendListResponse> siXinFriendList = new ArrayList<SiXinFriendListResponse>();
	
	private int loadCount = 0;

	/**
	 * True while the chat list is shown and false on the notices pane; onClick flips it only on an
	 * actual pane change.
	 */
	private boolean showingMessages = true;
	
	private Button tabLeftButton, tabRightButton;	
	
	private Button friendsButton;
	
	private LinearLayout emptyLayout;
	private RelativeLayout friendRequestLayout, discussLayout, flowerLayout, commentLayout, 
		inviteGradeLayout, myGradeLayout;
	
	ChatHistoryAdapter friendListAdapter;
	
	private XListView listView;
	
	/**
	 * Friend records from the server; loadConversations reads them to pick the rows of friendList
	 * and stamps each match with its last chat time.
	 */
	List<FriendListResponse> friendListResponses = new ArrayList<FriendListResponse>();
	
	FriendResponse friendResponse;
	private boolean firstLoad = true;
	
	List<EMConversation> conversations = new ArrayList<EMConversation>();
	
	private int unusedCounter = 0;
	
	List<FriendListResponse> friendList = new ArrayList<FriendListResponse>();
	
	/**
	 * Uses getView(), so it may run only after onCreateView has returned the inflated layout.
	 */
	private void initViews() {
		tabLeftButton = (Button)getView().findViewById(R.id.tab_left);
		tabRightButton = (Button)getView().findViewById(R.id.tab_right);
		headerLayout = (LinearLayout)getView().findViewById(R.id.common_header);
		
		tabLeftButton.setOnClickListener(this);
		tabRightButton.setOnClickListener(this);
		
		initPlaceholder();
		
		listView = (XListView)getView().findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		
		// The adapter is built over friendList, and its delete action goes through
		// ConversationDeleteListener with this fragment.
		friendListAdapter = new ChatHistoryAdapter(friendList, getActivity());
		friendListAdapter.setListener(new ConversationDeleteListener(this));
		listView.setAdapter(friendListAdapter);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		
		friendsButton = (Button)getView().findViewById(R.id.friends_button);
		friendsButton.setOnClickListener(this);
		
		emptyLayout = (LinearLayout)getView().findViewById(R.id.empty_layout);
		
		friendRequestLayout = (RelativeLayout)getView().findViewById(R.id.friend_request_layout);
		discussLayout = (RelativeLayout)getView().findViewById(R.id.discuss_layout);
		flowerLayout = (RelativeLayout)getView().findViewById(R.id.flower_layout);
		commentLayout = (RelativeLayout)getView().findViewById(R.id.comment_layout);
		
		friendRequestCount = (TextView)getView().findViewById(R.id.friend_request_count);
		discussCount = (TextView)getView().findViewById(R.id.discuss_count);
		flowerCount = (TextView)getView().findViewById(R.id.flower_count);
		commentCount = (TextView)getView().findViewById(R.id.comment_count);
		
		friendRequestHint = (TextView)getView().findViewById(R.id.friend_request_hint);
		discussHint = (TextView)getView().findViewById(R.id.discuss_hint);
		flowerHint = (TextView)getView().findViewById(R.id.flower_hint);
		commentHint = (TextView)getView().findViewById(R.id.comment_hint);
		
		friendRequestLayout.setOnClickListener(this);
		discussLayout.setOnClickListener(this);
		flowerLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		
		inviteGradeLayout = (RelativeLayout)getView().findViewById(R.id.invite_grade_layout);
		inviteGradeCount = (TextView)getView().findViewById(R.id.invite_grade_count);
		inviteGradeHint = (TextView)getView().findViewById(R.id.invite_grade_hint);
		
		myGradeLayout = (RelativeLayout)getView().findViewById(R.id.my_grade_layout);
		myGradeCount = (TextView)getView().findViewById(R.id.my_grade_count);
		myGradeHint = (TextView)getView().findViewById(R.id.my_grade_hint);
		
		inviteGradeLayout.setOnClickListener(this);
		myGradeLayout.setOnClickListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.message_layout, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		// Reset on each activity creation, so the fragment starts on the chat pane with the
		// first-load progress still pending.
		showingMessages = true;
		firstLoad = true;
		registerRefreshReceiver();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A hidden fragment skips reloading; onHiddenChanged loads once it is shown.
		if (!hidden) {
			loadFindFriends(true);
			loadSiXinFriends(false);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// A hidden fragment has unregistered its receiver already.
		if (!hidden) {
			getActivity().unregisterReceiver(refreshReceiver);
		}
		super.onDestroy();
	}
	
	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	public void onRefresh() {
		// Only the chat pane reloads on pull, without a progress dialog.
		if (showingMessages) {
			loadFindFriends(false);
		}
	}
	
	@Override
	public void onLoadMore() {
		// The chat list has no paging, so load-more only ends the indicators.
		if (showingMessages) {
			stopListRefresh();
		}
	}
	
	private void initPlaceholder() {
	}
	
	/**
	 * Builds the chat pane from the chat SDK. Each conversation that has messages is collected
	 * with its last message time, and each friend record whose user_id, as a string, equals the
	 * conversation's user name gets that time formatted and is added to friendList; a friend
	 * listed twice in friendListResponses is added twice. The conversation pairs are then sorted
	 * with ConversationTimeComparator and friendList with FriendLastMessageComparator, a new
	 * adapter is installed, and the conversations are returned in their sorted order.
	 */
	final List<EMConversation> loadConversations() {
		friendList.clear();
		Hashtable<String, EMConversation> convers = EMChatManager.getInstance().getAllConversations();
		
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		
		// Hashtable methods lock on the table itself, so holding that lock keeps other
		// synchronized calls from changing it while values() is walked.
		synchronized (convers) {
	        for (EMConversation conversation : convers.values()) {
	        	// Empty conversations are skipped: there is no last message to show or to sort by.
	        	if (conversation.getAllMessages().size() == 0) {
	        		continue;
	        	}
	        	for (int i = 0; i < friendListResponses.size(); i++) {
	        		if (conversation.getUserName().equals(friendListResponses.get(i).getUser_id() + "")) {
	        			// 添加聊天时间
	        			friendListResponses.get(i).setLastMessageDate(DateUtils.formatDate(new Date(conversation.getLastMessage().getMsgTime())));
	        			
	        			friendList.add(friendListResponses.get(i));
	        		}
	        	}
	        	// Added whether or not a friend matched, so the returned list can hold
	        	// conversations that have no row in friendList.
	        	sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
	        }
		}
		
		// A failure while sorting is only logged; sortList then keeps whatever order it has and is
		// still returned.
		try {
			sortConversations(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<EMConversation> list = new ArrayList<EMConversation>();
		
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		
		Collections.sort(friendList, new FriendLastMessageComparator(this));
		friendListAdapter = new ChatHistoryAdapter(friendList, getActivity());
		friendListAdapter.setListener(new ConversationDeleteListener(this));
		listView.setAdapter(friendListAdapter);
		
		return list;
	}
	
	/**
	 * Clears and refills conversations instead of assigning a new list, so the field keeps
	 * pointing at the same list object.
	 */
	public void refreshConversations() {
		conversations.clear();
		conversations.addAll(loadConversations());
	}
	
	private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
		Collections.sort(sortList, new ConversationTimeComparator(this));
	}

	final void loadSiXinFriends(final boolean showLoading) {
		String url = AppConfig.unReadCountUrl + "user_id=" + AppConfig.userId;
		
		RequestManager request = new RequestManager();
		request.setShowProgress(showLoading);
		
		request.setCallback(new UnreadCountCallback(this));
		
		request.request(getActivity(), url);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			// Showing re-registers the receiver that hiding unregistered, keeping one registration
			// per visible period, then reloads friends and unread counts without progress and
			// starts the analytics page.
			registerRefreshReceiver();
			loadFindFriends(false);
			com.umeng.analytics.MobclickAgent.onPageStart("MessageHomeFragment");
			loadSiXinFriends(false);
		} else {
			// Hiding ends the analytics page and unregisters the receiver, which is why onDestroy
			// skips unregistering when hidden.
			com.umeng.analytics.MobclickAgent.onPageEnd("MessageHomeFragment");
			getActivity().unregisterReceiver(refreshReceiver);
		}
	}
	
	private void registerRefreshReceiver() {
		refreshReceiver = new RefreshReceiver(this);
		IntentFilter filter = new IntentFilter(); 
	    filter.addAction(  "refresh");    
	    getActivity().registerReceiver(refreshReceiver, filter);
	}

	@Override
	public void onClick(View v) {
		// The right tab shows the chat list and the left tab the notices pane; the tab styling is
		// applied on every tap, even when that pane is already active.
		if (v == tabRightButton) {
			if (!showingMessages) {
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				
				showingMessages = !showingMessages;
				
				// An open swipe row is closed before the chat list shows again, and the index is
				// reset to -1.
				if (lastSwipeIndex != -1) {
					lastSwipeItem.close();
					lastSwipeIndex = -1;
				}
				
				loadFindFriends(false);
			}
			
			tabLeftButton.setBackground(null);
			tabRightButton.setBackgroundResource(R.drawable.btn_tabbar_left);
			tabRightButton.setTextColor(getResources().getColor(R.color.color_white));
			tabLeftButton.setTextColor(getResources().getColor(R.color.color_black));
		} else if (v == tabLeftButton) {
			if (showingMessages) {
				if (firstLoad) {
					firstLoad = false;
					loadSiXinFriends(true);
				} else {
					loadSiXinFriends(false);
				}
				
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				
				showingMessages = !showingMessages;
			}
			
			tabRightButton.setBackground(null);
			tabLeftButton.setBackgroundResource(R.drawable.btn_tabbar_right);
			tabLeftButton.setTextColor(getResources().getColor(R.color.color_white));
			tabRightButton.setTextColor(getResources().getColor(R.color.color_black));
		} else if (v == friendsButton) {
			ActivityNavigator.startActivity(getActivity(), FriendListActivity.class);
		} else if (v == friendRequestLayout) {
			ActivityNavigator.startActivity(getActivity(), FriendRequestActivity.class);
		} else if (v == discussLayout) {
			// Each notice entry first sends its id list to isReadListUrl, then opens
			// MessageActivity with a type extra; the request is not awaited before the screen
			// opens.
			loadFriendsByIds("1");
			
			Bundle bundle = new Bundle();
			bundle.putString("type", "discuss");
			ActivityNavigator.startActivityWithExtras(getActivity(), MessageActivity.class, bundle);
		} else if (v == flowerLayout) {
			loadFriendsByIds("2,6");
			
			Bundle bundle = new Bundle();
			bundle.putString("type", "sendflower");
			ActivityNavigator.startActivityWithExtras(getActivity(), MessageActivity.class, bundle);
		} else if (v == commentLayout) {
			loadFriendsByIds("5");
			
			Bundle bundle = new Bundle();
			bundle.putString("type", "comment");
			ActivityNavigator.startActivityWithExtras(getActivity(), MessageActivity.class, bundle);
		} else if (v == inviteGradeLayout) {
			ActivityNavigator.startActivity(getActivity(), InviteGradeActivity.class);
		} else if (v == myGradeLayout) {
			ActivityNavigator.startActivity(getActivity(), MyGradeActivity.class);
		}
	}
	
	private void loadFindFriends(boolean showProgress) {
		String url = AppConfig.baseUrl + "FriendAction_findFriends.action?user_id=" + AppConfig.userId;
		
		RequestManager request = new RequestManager();
		request.setShowProgress(showProgress);
		request.setCallback(new FriendListLoadCallback(this));
		
		request.request(getActivity(), url);
	}
	
	/**
	 * The same id list goes into the URL and to BadgeHideCallback, so the callback gets the ids
	 * that were sent.
	 */
	private void loadFriendsByIds(String typeStr) {
		final String type = typeStr;
		
		String url = AppConfig.isReadListUrl + "user_id=" + AppConfig.userId + "&idList=" + type;
		
		RequestManager request = new RequestManager();
		request.setShowProgress(false);
		request.setCallback(new BadgeHideCallback(this, type));
		
		request.request(getActivity(), url);
	}
}
