/*
 * Shows a paged list of labels, fetched from a location-based endpoint, in an XListView with
 * pull-to-refresh and load-more. onResume, onRefresh and onLoadMore each set startIndex and mode
 * and then call loadLabels to send the request. LabelsResponseCallback reads mode to decide
 * whether to replace or extend labels, then calls finishRefresh.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.LabelsAdapter;
import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友动态Fragment
 */
public class FriendDynamicFragment extends Fragment implements XListView.IXListViewListener {

	XListView listView;
	@SuppressWarnings("unused")
	private int pageSize;
	/**
	 * Offset of the first item to request. It is reset to 0 on resume and refresh and grows by 10
	 * on each load-more, so the third page sends start=20.
	 */
	private int startIndex;
	
	/**
	 * Needs getView(), so it can only run after onCreateView has returned a view, as it does from
	 * onActivityCreated.
	 */
	private void initListView() {
		listView = (XListView) getView().findViewById(R.id.dynamic_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	/*标签列表*/
	List<LabelsListItemResponse> labels = new ArrayList<LabelsListItemResponse>();
	/*标签列表适配器*/
	LabelsAdapter labelsAdapter;
	/*服务器返回的标签列表数据*/
	LabelsResponse response;
	/*服务器一次返回的标签列表*/
	List<LabelsListItemResponse> fetchedLabels = new ArrayList<LabelsListItemResponse>();
	/*1，刷新*/
	/*2，加载更多*/
	int mode = 0;
	/**
	 * 获取标签列表数据
	 */
	private void loadLabels(boolean hasPrograss) {
		RequestManager manager = new RequestManager();
		// The page length is fixed at 10 in the query, which matches the step and the short-page
		// check in onLoadMore.
		String url = AppConfig.nearPicturesUrl + "longitude=" + AppConfig.longitude + "&latitude=" + AppConfig.latitude + "&user_id=" + AppConfig.userId + "&start=" + startIndex + "&lenth=" + "10";
		if (hasPrograss)
			manager.setShowProgress(hasPrograss);
		manager.setCallback(new LabelsResponseCallback(this));
		manager.request(getActivity(), url);
	}

	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		startIndex = 0;
		pageSize = 15;
		
		/*给经度和纬度设置值*/
		if (AppConfig.latitude.equals("") ||AppConfig.longitude.equals("")) {
			SharedPreferences preferences = getActivity().getSharedPreferences("SP", Activity.MODE_PRIVATE);
			AppConfig.latitude = preferences.getString("latitude", "");
			AppConfig.longitude = preferences.getString("longitude", "");
		}
		/*初始化控件*/
		initListView();
		
		listView.setOnItemClickListener(new FriendDynamicItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
		return view;
	}

	@Override
	public void onLoadMore() {
		// A last reply with fewer than 10 items is taken as the end of the data. For example, 7
		// fetched items toast and stop here, while exactly 10 move startIndex on. Before any
		// reply, fetchedLabels is empty, so this branch is also taken.
		if (fetchedLabels.size() < 10) {
			Toast.makeText(getActivity(), "没有更多数据...", Toast.LENGTH_SHORT).show();
			finishRefresh();
		} else {
			startIndex += 10;
			mode = 2;
			loadLabels(false);
		}
	}

	@Override
	public void onRefresh() {
		startIndex = 0;
		mode = 1;
		loadLabels(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		startIndex = 0;
		mode = 0;
		// Every resume reloads the first page with a progress indicator, which drops any pages
		// added by load-more.
		loadLabels(true);
	}
}
