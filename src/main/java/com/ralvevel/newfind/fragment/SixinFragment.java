/*
 * Shows a paged, pull-to-refresh list of items fetched from the findMaybe endpoint for the current
 * user. Each load builds requestUrl from startIndex and pageSize, then runs a SixinLoadTask, which
 * fetches in the background and returns the JSON text through onResult. The refreshing and
 * loadingMore flags are set before a load starts and tell onResult whether to clear the list and
 * how to finish. The first load sets neither flag, shows the loading dialog and is the only path
 * that installs the item click listener.
 */
package com.ralvevel.newfind.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.CompleteTaskListAdapter;
import com.ralvevel.newfind.model.CompleteTask;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.MessageListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SixinFragment extends Fragment implements XListView.IXListViewListener,MessageListener {

	Dialog loadingDialog;
	
	private void initListView(){
		listView = (XListView)this.getView().findViewById(R.id.sixinlist);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initListView();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");
		// The first page starts at 0 with 15 items. Only this load passes true, so only it shows
		// the loading dialog.
		startIndex = 0;
		pageSize=15;
		requestUrl=AppConfig.baseUrl+"MaybeAction_findMaybe.action?user_id="+AppConfig.userId+"&start="+startIndex+"&lenth="+pageSize;
		new SixinLoadTask(SixinFragment.this, getActivity(), this, true).execute();
	}
	
	/**
	 * Rows are appended here page after page. SixinItemClickListener reads it to map a tapped row
	 * back to its item.
	 */
	List<CompleteTask> messages = new ArrayList<CompleteTask>();
	
	SharedPreferences prefs;
	
	private int startIndex;
	private int pageSize;
	
	String requestUrl;
	String result;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_sixin, container, false);
	}
	
	private XListView listView;
	
	StringBuffer cookie;

	private CompleteTaskListAdapter adapter;

	/**
	 * More is requested only if the list holds exactly startIndex + pageSize items, which means
	 * the last page came back full. Example: startIndex 0, pageSize 15 and 15 messages give
	 * nextStart 15, so the request asks for start=15&lenth=15. With 12 messages the "no more"
	 * toast shows instead.
	 */
	@Override
	public void onLoadMore() {
		int nextStart = startIndex + pageSize;
		if(messages.size() == nextStart){
			startIndex += pageSize;
			pageSize=15;
			loadingMore = true;
			
			requestUrl=AppConfig.baseUrl+"MaybeAction_findMaybe.action?user_id="+AppConfig.userId+"&start="+startIndex+"&lenth="+pageSize;
			new SixinLoadTask(SixinFragment.this, getActivity(), this, false).execute();
		}else{
			Toast.makeText(getActivity().getApplicationContext(), "没有更多了....", Toast.LENGTH_SHORT).show();
			stopListLoading();
		}
	}
	
	private void stopListLoading(){
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Unlike the first load, no dialog is shown; the list's own pull indicator marks progress.
	 */
	@Override
	public void onRefresh() {
		// Refresh rewinds to the first page; the refreshing flag makes onResult clear the old
		// list before adding.
		startIndex = 0;
		pageSize = 15;
		refreshing = true;
		
		requestUrl=AppConfig.baseUrl+"MaybeAction_findMaybe.action?user_id="+AppConfig.userId+"&start="+startIndex+"&lenth="+pageSize;
		new SixinLoadTask(SixinFragment.this, getActivity(), this, false).execute();
	}

	private boolean refreshing = false;
	private boolean loadingMore = false;

	@Override
	public void onRequestStart() {
		
	}

	@Override
	public void onResult(Object data) {
		if(data!=null){
			try {
				if(refreshing){
					messages.clear();
				}
				// Each parsed item is appended, so a load-more page follows the rows already in
				// the list.
				JSONArray array =  new JSONArray(data.toString());
				for(int i=0; i<array.length(); i++){
					JSONObject object = array.getJSONObject(i);
					CompleteTask obj = new CompleteTask();
					obj.setContent(object.getString("content"));
					obj.setId(object.getInt("id"));
					obj.setInTime(object.getString("in_time"));
					obj.setRead(object.getInt("isread"));
					obj.setPictureId(object.getInt("picture_id"));
					messages.add(obj);
				}
				if(refreshing){
					refreshing = false;
					// The adapter is rebuilt over the same list on every load rather than being
					// notified of changes.
					adapter = new CompleteTaskListAdapter(getActivity().getApplicationContext(), messages);
					listView.setAdapter(adapter);
					stopListLoading();
				}else if(loadingMore){
					loadingMore = false;
					adapter = new CompleteTaskListAdapter(getActivity().getApplicationContext(), messages);
					listView.setAdapter(adapter);
					// Scrolls to the first row of the newly appended page, since onLoadMore has
					// already advanced startIndex to that page's start.
					listView.setSelection(startIndex);
					stopListLoading();
				}else{
					adapter = new CompleteTaskListAdapter(getActivity().getApplicationContext(), messages);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(new SixinItemClickListener(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			refreshing = false;
			loadingMore = false;
			stopListLoading();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageEnd("SixinFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageStart("SixinFragment");
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
	}
	
}
