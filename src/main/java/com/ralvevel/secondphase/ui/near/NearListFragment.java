/*
 * Shows two pull-to-refresh picture lists, the square feed and the user's own pictures, under two
 * tab texts with a sliding indicator bar, and only one list is visible at a time. Each list has
 * its own NearPictureAdapter over its own List. Requests are built from AppConfig URLs with a
 * start offset and a page length of 12, and callback classes that are given this fragment answer
 * them. The square feed loads on resume and when the fragment is shown. The own-pictures list
 * loads the first time its tab is chosen and again whenever the fragment is shown. Pull gestures
 * go to NearListRefreshListener and NearGridRefreshListener.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.adapter.grade.NearPictureAdapter;
import com.ralvevel.secondphase.bean.near.NearPictureList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.plaview.PAContainReListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承自Fragment，用于展示附近的内容
 */
public class NearListFragment extends Fragment implements OnClickListener{
	PAContainReListView nearListView;//附近内容列表
	PAContainReListView listView;//我的相片列表
	NearPictureAdapter nearAdapter,listAdapter;//内容列表适配器
	private LinearLayout headerLayout;
	private TextView nearTabText,listTabText;//附近标签，我的相片标签
	private ImageView indicatorImage;//标签下方的指示条
	private int headerWidth;//标签父布局宽度
	/**
	 * indicatorTarget is the x distance the indicator slides to reach the second tab. tabOffset is
	 * half the width difference between the two tabs.
	 */
	private int indicatorTarget = 0,tabOffset=0;
	boolean nearSelected=true;//附近是否被选中
	/**
	 * Only squareStart and myPicStart appear in request URLs here, as the start offsets. Both
	 * begin at 0.
	 */
	int squareStart=0,myPicStart=0,squarePageIndex=1,myPicPageIndex=1;
	/**
	 * nearPictures and listPictures are the lists that nearAdapter and listAdapter display.
	 */
	List<NearPictureList> nearPictures=new ArrayList<NearPictureList>(),//附近的图片
			extraPictures=new ArrayList<NearPictureList>(),listPictures=new ArrayList<NearPictureList>(),//我的相片
			pictureBuffer=new ArrayList<NearPictureList>();//缓冲区
	/**
	 * firstLoad limits the own-pictures load on tab click to the first selection. hiddenState
	 * mirrors the last onHiddenChanged value so that onResume can skip loading.
	 */
	private boolean firstLoad=true,hiddenState;//是否是第一次加载，是否是隐藏状态
	
	/****************************************辅助方法****************************************/
	/**
	 * 初始化界面
	 */
	private void initViews() {
		headerLayout=(LinearLayout)getView().findViewById(R.id.top_nav);
		nearTabText=(TextView) getView().findViewById(R.id.near_list_near);
		listTabText=(TextView) getView().findViewById(R.id.near_list_list);
		indicatorImage=(ImageView) getView().findViewById(R.id.iv_nav_indicator);
		nearListView=(PAContainReListView) getView().findViewById(R.id.near_list_near_listview);
		listView=(PAContainReListView) getView().findViewById(R.id.near_list_list_listview);
		headerWidth=ViewUtils.getViewWidth(headerLayout);
		// For example, a near tab 80 px wide and a list tab 120 px wide give tabOffset (120 −
		// 80)/2 = 20.
		tabOffset=(ViewUtils.getViewWidth(listTabText)-ViewUtils.getViewWidth(nearTabText))/2;
		// Uses the list tab so the indicator is sized to that tab and indicatorTarget is set
		// before any click.
		moveIndicator(listTabText);//定位
		nearTabText.setOnClickListener(this);
		listTabText.setOnClickListener(this);
		nearAdapter=new NearPictureAdapter(getActivity(), nearPictures,R.layout.near_list_item);
		listAdapter=new NearPictureAdapter(getActivity(), listPictures,R.layout.near_list_item);
		nearListView.setAdapter(nearAdapter);
		listView.setAdapter(listAdapter);
		// The square list starts visible, matching nearSelected being true.
		listView.setVisibility(View.GONE);//隐藏我的相片列表
		nearListView.setVisibility(View.VISIBLE);//显示nearListView
		nearListView.setPullLoadEnable(true);//允许上拉加载更多
		nearListView.setPullRefreshEnable(true);//允许下拉刷新
		nearListView.setXListViewListener(new NearListRefreshListener(NearListFragment.this));
		listView.setPullLoadEnable(true);//允许上拉加载更多
		listView.setXListViewListener(new NearGridRefreshListener(NearListFragment.this));
		listView.setPullRefreshEnable(true);//允许下拉刷新
		bindListeners();
	}
	/**
	 * 光标移动动画
	 * @param start
	 * @param end
	 */
	private void animateIndicator(int start, int end) {
		// fillAfter keeps the bar at the end position on screen, but its layout position stays
		// put. That is why each call passes both endpoints explicitly, 0 or indicatorTarget.
		Animation animation = new TranslateAnimation(start, end, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		indicatorImage.startAnimation(animation);
	}
	/**
	 * 根据size获取居中左间距
	 * @param view
	 */
	private void moveIndicator(TextView view) {
		// With 20 dp = 40 px, a list tab 120 px wide and tabOffset 20, the target is 40 + 120 − 20
		// = 140 px.
		indicatorTarget = DensityUtils.dp2px(20, getActivity())+ViewUtils.getViewWidth(view)-tabOffset;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.getViewWidth(view), 5);
		// The indicator is the width of the given tab and 5 px tall. It is centred by half the
		// spare screen width beside the header, plus 10 dp minus tabOffset.
		params.setMargins((GlobalState.screenWidth - headerWidth) / 2+(DensityUtils.dp2px(10, getActivity())-(tabOffset))
						, 0, 0, 0);
		indicatorImage.setLayoutParams(params);
	}
	
	//加载广场内容
	void loadSquarePictures(boolean btn) {
		StringBuilder sb=new StringBuilder(String.valueOf(AppConfig.baseUrl));
		// Requests 12 square items starting at squareStart. btn decides whether RequestManager
		// shows progress.
		sb.append("NearAction_square.action?start=").append(squareStart).append("&lenth=12");
		RequestManager request = new RequestManager();
		request.setShowProgress(btn);
		request.setCallback(new NearListResponseCallback(NearListFragment.this));
		request.request(getActivity(),sb.toString());
	}

	/**  
	 * 绑定监听器
	 */
	private void bindListeners() {
		nearListView.setOnItemClickListener(new NearListItemClickListener(NearListFragment.this));
		listView.setOnItemClickListener(new NearTimelineItemClickListener(NearListFragment.this));
	}
	/**
	 * Ends both the pull-down and the pull-up state of the square list, so one call covers either
	 * kind of request.
	 */
	final void refreshNearList() {
		nearListView.stopRefresh();
		nearListView.stopLoadMore();
	}
	/**
	 * The same for the own-pictures list.
	 */
	final void refreshListView() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	/**
	 * Sends user_id and picture_id to AppConfig.belikeUrl. position goes to LikeCallback together
	 * with this fragment. Progress is left at RequestManager's default.
	 */
	final void deletePicture(int pictureId,int position) {
		StringBuilder sb=new StringBuilder(String.valueOf(AppConfig.belikeUrl));
		sb.append("user_id=").append(AppConfig.userId).append("&picture_id=").append(pictureId);
		RequestManager manager = new RequestManager();
		manager.setCallback(new LikeCallback(NearListFragment.this,position));
		manager.request(getActivity(), sb.toString());
	}
	final void loadMyPictures(boolean bShowProgress) {
		StringBuilder sb=new StringBuilder(String.valueOf(AppConfig.baseUrl));
		// Requests 12 of the user's own pictures starting at myPicStart, and NearListCallback
		// receives the result.
		sb.append("NearAction_myPic.action?start=").append(myPicStart).append("&lenth=12&user_id=").append(AppConfig.userId);
		RequestManager manager = new RequestManager();
		manager.setShowProgress(bShowProgress);
		manager.setCallback(new NearListCallback(NearListFragment.this));
		manager.request(getActivity(), sb.toString());
	}
	
	/****************************************辅助方法end****************************************/
	
	
	/****************************************以下是生命周期调用方法****************************************/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_nearlist_fragment, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		// The key defaults to true, so the "near" broadcast is sent whenever the preference has
		// never been written as false.
		boolean isFirstNear=PrefsUtils.getBoolean2(getActivity(), "isFirstNear", true);
		if(isFirstNear){
			Intent intent = new Intent("near");
			getActivity().sendBroadcast(intent);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NearListFragment");
		// While hidden, resume only records the page start and sends no request.
		if(hiddenState){
			return;
		}
		loadSquarePictures(true);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NearListFragment");
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		hiddenState=hidden;
		if(!hidden){
			MobclickAgent.onPageStart("NearListFragment");
			// Showing the fragment refreshes both lists quietly, without progress indicators.
			loadSquarePictures(false);
			loadMyPictures(false);
		}else{
			MobclickAgent.onPageEnd("NearListFragment");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == nearTabText) {
			// Clicking the already selected tab returns early, so the indicator never animates
			// from a position it isn't at.
			if (nearSelected) {
				return;
			}
			// Slides back from indicatorTarget to 0 and swaps which list is visible.
			animateIndicator(indicatorTarget, 0);
			nearSelected = true;
			nearTabText.setTextColor(getResources().getColor(R.color.white));
			listTabText.setTextColor(getResources().getColor(R.color.near_index_text));
			listView.setVisibility(View.GONE);
			nearListView.setVisibility(View.VISIBLE);
		} else if (v == listTabText) {
			if (!nearSelected) {
				return;
			}
			animateIndicator(0, indicatorTarget);
			nearSelected = false;
			nearTabText.setTextColor(getResources().getColor(R.color.near_index_text));
			listTabText.setTextColor(getResources().getColor(R.color.white));
			listView.setVisibility(View.VISIBLE);
			nearListView.setVisibility(View.GONE);
			// The own-pictures list loads with progress only on its first selection here. After
			// that it reloads only when the fragment is shown again.
			if(firstLoad){
				loadMyPictures(true);
				firstLoad=false;
			}
		}
	}
	
}
