/*
 * Shows the weekly hot pictures as a paged XListView. Both onResume and pull-to-refresh reset the
 * offset to 0 and request ten pictures from hotWeekUrl, with HotListCallback handling the reply.
 * Pull-up fetches the next ten only when the loaded count fills every page so far. Likes are sent
 * per row and counted locally by LikeResponseCallback, and tapping a row opens
 * PhotoDetailsActivity.
 */
package com.ralvevel.secondphase.ui.find;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.RankAdapter;
import com.ralvevel.secondphase.bean.find.FriendPictureListResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HotListFragment
 * @Description: 首页热门fragment
 */
public class HotListFragment extends Fragment implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {

	XListView listView;

	RankAdapter adapter;

	/**
	 * Start index of the next page; it moves in steps of ten and resets to 0 on refresh or resume.
	 */
	private int pageOffset = 0;
	int loadState = 1; // 1 是下拉刷新 2 是上拉加載更多
	List<FriendPictureListResponse> pictures = new ArrayList<FriendPictureListResponse>();
	List<FriendPictureListResponse> cachedPictures = new ArrayList<FriendPictureListResponse>();
	private boolean ready = true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_hots_list, container, false);
		return v;
	}

	/**
	 * This only looks up the list view; the adapter and listeners are attached in
	 * onActivityCreated.
	 */
	private void initListView() {
		listView = (XListView) getView().findViewById(R.id.hots_list);
	}

	/**
	 * 
	 *@Description 发送点赞请求
	 *@Parameters  @param url
	 *@return  void
	 */
	void sendLike(String url, int position) {
		// The position travels with the callback, which uses it to raise that row's like count on
		// success.
		RequestManager manager = new RequestManager();
		manager.setCallback(new LikeResponseCallback(this, position));
		manager.request(getActivity(), url);
	}

	/**
	 * @Description 加载图片信息
	 * @Parameters @param isShowProgress
	 * @return {@link void}
	 */
	private void loadPictures(boolean isShowProgress) {
		// With pageOffset 0 the query ends in start=0&lenth=10; the next load-more sends start=10.
		String url = AppConfig.hotWeekUrl+ "start=" + pageOffset
			+ "&lenth=" + 10;
		RequestManager updateManager = new RequestManager();
		updateManager.setShowProgress(isShowProgress);
		updateManager.setCallback(new HotListCallback(this));
		updateManager.request(getActivity(), url);
		
	}
	/**
	 * Ends both the load-more and the refresh indicators, whichever one is showing.
	 */
	final void stopLoading(){
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initListView();
		adapter = new RankAdapter(getActivity(), pictures, R.layout.item_find_voting_hot_list);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 opens nothing and later positions are shifted by one, so position 1 opens
		// pictures.get(0).
		if(position!=0){
			Bundle bundle = new Bundle();
			bundle.putString("id", pictures.get(position-1).getId()+"");
			ActivityNavigator.startActivityWithExtras(this.getActivity(),
					PhotoDetailsActivity.class, bundle);
		}
		
	}
	@Override
	public void onLoadMore() {
		// loadState changes to 2 only when a fetch really starts: with pageOffset 0 and 10
		// pictures it moves to offset 10, while 7 pictures just stops the indicator.
		if(pictures.size()==pageOffset+10){
			loadState = 2;
			pageOffset+=10;
			loadPictures(false);
		}else{
			stopLoading();
		}
		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HotListFragment");
	}
	@Override
	public void onRefresh() {
		// The list is cleared and redrawn before the request, so old rows are not shown while the
		// first page loads.
		pictures.clear();
		adapter.notifyDataSetChanged();
		cachedPictures.clear();
		loadState = 1;
		pageOffset = 0;
		loadPictures(false);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HotListFragment");
		// Each return to the fragment reloads the first page and shows progress, without clearing
		// pictures as onRefresh does.
		loadState = 1;
		pageOffset = 0;
		loadPictures(true);
	}

}
