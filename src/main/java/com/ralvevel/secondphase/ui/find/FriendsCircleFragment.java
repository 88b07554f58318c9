/*
 * Shows a paged list of friends' pictures in an XListView. Both onResume and pull-to-refresh reset
 * the page offset to 0 and request pictures through RequestManager, with FriendsCircleCallback
 * handling the reply. Pull-up asks for the next page of ten only when the pages so far came back
 * full. loadState records whether the current request is a refresh (1) or a load-more (2), and
 * each like goes out with its own FriendPictureLikeCallback.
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
import com.ralvevel.secondphase.adapter.FriendPictureAdapter;
import com.ralvevel.secondphase.bean.find.FriendPictureListResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FriendsCircleFragment
 * @Description: 朋友圈
 */
public class FriendsCircleFragment extends Fragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener {

	/**
	 * Start index of the page to request; it moves in steps of ten and returns to 0 on refresh or
	 * resume.
	 */
	private int pageOffset = 0;
	
	XListView listView;

	FriendPictureAdapter adapter;

	/**
	 * The adapter is built over this same list, so any change to it needs notifyDataSetChanged
	 * before it shows.
	 */
	List<FriendPictureListResponse> pictures = new ArrayList<FriendPictureListResponse>();

	List<FriendPictureListResponse> cachedPictures = new ArrayList<FriendPictureListResponse>();

	int loadState = 1;  //1  是下拉刷新     2  是上拉加載更多

	private boolean ready = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_friends_circle, container,
				false);
	}
	/**
	 * Calls getView(), so it can only run once onCreateView has returned a view, as it has by
	 * onActivityCreated.
	 */
	private void initListView() {
		listView =(XListView)getView().findViewById(R.id.lv_users);
		listView.setOnItemClickListener(this);

		adapter = new FriendPictureAdapter(getActivity(),
				pictures, R.layout.item_find_voting_friends_circle_list);
		listView.setAdapter(adapter);
	}

	/**
	 *@Description 发送点赞请求
	 *@Parameters  @param url
	 *@Parameters  @param position
	 *@return  void
	 */
	void sendLike(String url, int position) {
		// Each like gets its own RequestManager, and the callback keeps the row position so it can
		// update that row.
		RequestManager manager = new RequestManager();
		manager.setCallback(new FriendPictureLikeCallback(this, position));
		manager.request(getActivity(), url);
	}

	/**
	 * @Description 加载图片信息
	 * @Parameters @param isShowProgress
	 * @return {@link void}
	 */
	private void loadPictures(boolean isShowProgress) {
		// With pageOffset 20 the query carries start=20&lenth=10, which is the third page of ten.
		String url = AppConfig.friendPicturesUrl + "user_id="+AppConfig.userId+"&start="
				+ pageOffset + "&lenth=" + 10;
		RequestManager updateManager = new RequestManager();
		updateManager.setShowProgress(isShowProgress);
		updateManager.setCallback(new FriendsCircleCallback(this));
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
		// This replaces the adapter that initListView just set with a new one over the same
		// pictures list.
		adapter = new FriendPictureAdapter(getActivity(), pictures, R.layout.item_find_voting_friends_circle_list);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of pictures, so position 0 opens nothing and position 3
		// opens pictures.get(2).
		if(position!=0){
			Bundle bundle = new Bundle();
			bundle.putString("id", pictures.get(position-1).getId()+"");
			ActivityNavigator.startActivityWithExtras(this.getActivity(),
					PhotoDetailsActivity.class, bundle);
		}
		
	}
	@Override
	public void onLoadMore() {
		loadState = 2;
		// A full last page means more may follow: with pageOffset 10 and 20 pictures, the offset
		// moves to 20 and a fetch starts; with 15 pictures only the indicator stops.
		if(pictures.size()==pageOffset+10){
			pageOffset+=10;
			loadPictures(false);
		}else{
			stopLoading();
		}
		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FriendsCircleFragment");
	}
	@Override
	public void onRefresh() {
		loadState = 1;
		pageOffset = 0;
		// The list is emptied and redrawn before the request, so old rows are gone while the first
		// page loads.
		pictures.clear();
		adapter.notifyDataSetChanged();
		loadPictures(false);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FriendsCircleFragment");
		// Each return to the fragment reloads from the first page and shows progress, but it does
		// not clear pictures first the way onRefresh does.
		loadState = 1;
		pageOffset = 0;
		loadPictures(true);
	}

}
