/*
 * Shows the current user's friends in a ListView, with a letter SideBar that jumps to a section.
 * onActivityCreated builds the request URL and wires up the views. Each onResume sends the
 * request, and FriendListCallback receives the reply. friends and adapter are package-visible so
 * that the click and letter listeners can read them.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.FriendListAdapter;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.util.FriendComparator;
import com.ralvevel.secondphase.views.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表Fragment
 */
public class FriendListFragment extends Fragment {

	Context context;
	/**
	 * 好友名称及头像列表
	 */
	ListView listView;
	private TextView letterHint;
	SideBar sideBar;
	/*字符解析器*/
	private FriendComparator characterParser;
	/*好友数据列表*/
	List<FriendListResponse> friends = new ArrayList<FriendListResponse>();
	FriendResponse response;
	private String url;
	/**
	 * 好友列表适配器
	 */
	FriendListAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The URL is built once here, so a later change to AppConfig.userId does not reach the
		// requests sent from onResume.
		url = AppConfig.baseUrl + "FriendAction_findFriends.action?" +"user_id=" + AppConfig.userId;
		context = getActivity();
		initViews();
		initSideBar();
	}

	private void initViews() {
		listView = (ListView) getView().findViewById(R.id.good_friend_list);
		// letterHint is handed to the SideBar in initSideBar, so initViews has to run first.
		letterHint = (TextView) getView().findViewById(R.id.dialog);
		sideBar = (SideBar) getView().findViewById(R.id.side_bar);
		
		listView.setOnItemClickListener(new FriendListItemClickListener(this));
	}

	/**
	 * 获取好友列表
	 */
	private void loadFriends(String url) {
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new FriendListCallback(this));
		requestManager.request(getActivity(), url);
	}

	private void initSideBar() {
		characterParser = new FriendComparator();
		sideBar.setTextView(letterHint);
		sideBar.setOnTouchingLetterChangedListener(new FriendListLetterListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The list is fetched again on every resume, not only when the fragment is first created.
		loadFriends(url);
	}
}
