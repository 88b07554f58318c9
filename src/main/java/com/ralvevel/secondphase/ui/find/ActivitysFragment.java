/*
 * Hosts a two-page ViewPager: a hot-activities XListView topped by a banner pager with page dots,
 * and a list of the user's activities. A tab bar and a sliding indicator image sit above the
 * pager, wired through separate listener objects that each receive this fragment. onResume starts
 * a single-thread scheduler that runs BannerAutoScroller every 5 seconds and fires the hot, mine
 * and banner requests; onPause shuts that scheduler down, so each resume needs a new one. The hot
 * list pages 10 items at a time, with hotPage holding the item offset and loadState telling a
 * refresh (1) from a load-more (2).
 */
package com.ralvevel.secondphase.ui.find;

import android.app.Fragment;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.ActivitysPhotoAdapter;
import com.ralvevel.secondphase.adapter.HotActivitiesAdapter;
import com.ralvevel.secondphase.adapter.MyActivitiesAdapter;
import com.ralvevel.secondphase.adapter.MyPagerAdapter;
import com.ralvevel.secondphase.bean.find.HotActivities;
import com.ralvevel.secondphase.bean.find.HotPictureListResponse;
import com.ralvevel.secondphase.bean.find.MyActivitiesList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ActivitysFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {

	TextView firstTab, secondTab;
	private LinearLayout tabBar;
	ImageView tabIndicator;
	ViewPager mainPager;
	private ArrayList<View> pageViews;
	private MyPagerAdapter pagerAdapter;
	XListView hotList;
	ListView activityList;
	HotActivitiesAdapter hotAdapter;
	MyActivitiesAdapter activityAdapter;
	private LinearLayout.LayoutParams indicatorParams;
	ViewPager bannerPager;

	private LinearLayout dotsLayout;
	private View dotView;
	/**
	 * Horizontal shift of the indicator image, one tab width plus 10dp, set by updateIndicator.
	 */
	int indicatorOffset = 0;
	int tabIndex = 0;
	int currentBannerIndex;
	private int tabBarWidth = 0;
	private int tabWidth = 0;

	ArrayList<ImageView> bannerImages = new ArrayList<ImageView>();
	ArrayList<View> dots = new ArrayList<View>();

	int bannerPosition = 0;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	private boolean autoPlay = true;
	/**
	 * Made when the fragment object is constructed, so this Handler is bound to the looper of the
	 * thread that constructs it.
	 */
	Handler handler = new PagerSwitchHandler(this);
	List<HotPictureListResponse> bannerPictures = new ArrayList<HotPictureListResponse>();
	/**
	 * An item offset, not a page number: 0, 10, 20 and so on.
	 */
	private int hotPage = 0;
	/**
	 * Replaced on every resume, because an executor that has been shut down cannot take new tasks.
	 */
	private ScheduledExecutorService scheduler;

	List<HotActivities> hotActivities = new ArrayList<HotActivities>();
	List<HotActivities> recommendActivities = new ArrayList<HotActivities>();

	/**
	 * 1 for a refresh from offset 0 and 2 for a load-more page.
	 */
	int loadState = 1;
	List<MyActivitiesList> myActivities = new ArrayList<MyActivitiesList>();
	private ActivitysPhotoAdapter bannerAdapter;
	RelativeLayout bannerLayout;

	int[] defaultImageIds;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activitys, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Views are looked up here rather than in onCreateView, because getView() only returns the
		// inflated layout after onCreateView has returned.
		super.onActivityCreated(savedInstanceState);

		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();

		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());

		View hotView = inflater.inflate(R.layout.activitys_hot_page, null);
		View myActivityView = inflater.inflate(R.layout.activitys_mine_page, null);
		hotList = (XListView) hotView.findViewById(R.id.hot_activitys_list);
		View headerView = inflater.inflate(R.layout.activitys_banner_header, null);
		// The banner is a list header, so it scrolls with the hot list, and item positions in
		// click callbacks count the header rows too.
		hotList.addHeaderView(headerView);
		bannerPager = (ViewPager) headerView.findViewById(R.id.banner_pager);
		dotsLayout = (LinearLayout) headerView.findViewById(R.id.dots_layout);
		bannerLayout = (RelativeLayout) headerView.findViewById(R.id.banner_layout);
		hotList.setOnItemClickListener(new EmptyItemClickListener(ActivitysFragment.this));

		activityList = (ListView) myActivityView.findViewById(R.id.my_activitys_list);
		secondTab = (TextView) getView().findViewById(R.id.tab_second);
		firstTab = (TextView) getView().findViewById(R.id.tab_first);
		tabIndicator = (ImageView) getView().findViewById(R.id.tab_index);
		mainPager = (ViewPager) getView().findViewById(R.id.main_pager);
		tabBar = (LinearLayout) getView().findViewById(R.id.tab_linear_layout);

		tabBarWidth = ViewUtils.getViewWidth(tabBar);
		tabWidth = ViewUtils.getViewWidth(firstTab);
		// The indicator is as wide as one tab and 5 pixels tall.
		indicatorParams = new LinearLayout.LayoutParams(tabWidth, 5);
		// Centers the tab bar within the width held in GlobalState.screenWidth, then adds a 10dp
		// inset.
		indicatorParams.setMargins(
				(GlobalState.screenWidth - tabBarWidth) / 2 + DensityUtils.dp2px(10.0F, getActivity()), 0, 0, 0);
		tabIndicator.setLayoutParams(indicatorParams);

		pageViews = new ArrayList<View>();
		pageViews.add(hotView);
		pageViews.add(myActivityView);

		// The second tab is given index 0 and the first tab index 1.
		secondTab.setOnClickListener(new TabClickListener(this, 0));
		firstTab.setOnClickListener(new TabClickListener(this, 1));

		updateIndicator();

		pagerAdapter = new MyPagerAdapter(getActivity(), pageViews);
		mainPager.setAdapter(pagerAdapter);
		mainPager.setCurrentItem(0);
		mainPager.setOnPageChangeListener(new TabPageChangeListener(this));

		hotAdapter = new HotActivitiesAdapter(getActivity(), hotActivities, R.layout.hot_activity_list_item);
		hotList.setAdapter(hotAdapter);
		// 启用下拉刷新功能和上拉加载功能
		hotList.setPullLoadEnable(true);
		hotList.setXListViewListener(this);

		activityAdapter = new MyActivitiesAdapter(getActivity(), myActivities, R.layout.activity_list_item);
		activityList.setAdapter(activityAdapter);
		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.activitys_mine_footer, null);
		// The footer is added while invisible and not selectable, so it keeps its space without
		// showing or taking taps.
		footerView.setVisibility(View.INVISIBLE);
		activityList.addFooterView(footerView, null, false);

		// Replaces the EmptyItemClickListener set earlier in this method, so only this listener is
		// active on the hot list.
		hotList.setOnItemClickListener(new HotActivityClickListener(ActivitysFragment.this));
		activityList.setOnItemClickListener(new MyActivityClickListener(ActivitysFragment.this));
	}

	/**
	 * Empty; tab clicks are handled by TabClickListener instances instead.
	 */
	@Override
	public void onClick(View v) {

	}

	final void requestPictureVote(int activityId, int pictureId, int position, int index) {
		RequestManager rm = new RequestManager();
		// Builds the URL from the activity and picture ids and passes the row position and index
		// to the callback unchanged.
		String url = AppConfig.disRegActivityUrl + "id=" + activityId + "&picture_id=" + pictureId;
		rm.setCallback(new QuitActivityCallback(this, position, index));
		rm.request(getActivity(), url);
	}

	final void requestPhotoPage(String id, int position, int index) {
		RequestManager rm = new RequestManager();
		rm.setCallback(new PictureLikeCallback(this, position, index));
		// The id argument is used as the whole request URL.
		rm.request(getActivity(), id);
	}

	private void requestBanners(boolean showProgress) {
		RequestManager rm = new RequestManager();
		String url = AppConfig.hotActivitiesUrl;
		// showProgress is passed through, so a resume can show a progress indicator while pull
		// actions do not.
		rm.setShowProgress(showProgress);
		rm.setCallback(new HotPicturesCallback(this));
		rm.request(getActivity(), url);
	}

	// 初始化指示条的位置
	private void updateIndicator() {
		// Example: a 200-pixel tab on a screen where 10dp is 30 pixels gives an offset of 230,
		// applied as a translation of the indicator's image matrix.
		indicatorOffset = tabWidth + DensityUtils.dp2px(10.0F, getActivity());
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);
		tabIndicator.setImageMatrix(matrix);
	}

	private void requestHotActivities(boolean progress) {
		RequestManager rm = new RequestManager();
		// id is fixed at 3; pageNo carries the item offset and pageSize is 10.
		String url = AppConfig.findActivitiesUrl + "id=3&pageNo=" + hotPage + "&pageSize=10";
		rm.setShowProgress(progress);
		rm.setCallback(new HotActivityListCallback(this));
		rm.request(getActivity(), url);
	}

	final void stopLoading() {
		hotList.stopLoadMore();
		hotList.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// A full last page means more may exist. Example: hotPage 0 with 10 items moves hotPage to
		// 10 and asks for pageNo=10, while 7 items stop loading.
		if(hotActivities.size() == (hotPage + 10)){
			loadState = 2;
			hotPage = hotPage + 10;
			requestHotActivities(false);
		}else{
			// Without a request nothing else would end the footer animation, so it is stopped
			// here.
			stopLoading();
		}

	}

	@Override
	public void onRefresh() {
		// Refresh restarts from offset 0 without a progress indicator, since the list shows its
		// own pull animation.
		loadState = 1;
		hotPage = 0;
		requestHotActivities(false);
	}

	private void requestMyActivities(boolean showProgress) {
		RequestManager rm = new RequestManager();
		String url = AppConfig.myActivitiesUrl + "user_id=" + AppConfig.userId;
		rm.setShowProgress(showProgress);
		rm.setCallback(new MyActivitiesCallback(this));
		rm.request(getActivity(), url);
	}

	final void setupBannerPager() {
		bannerAdapter = new ActivitysPhotoAdapter(bannerImages, getActivity(), defaultImageIds);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new BannerDotPageListener(this));

		// Old dots are removed first, so repeated calls leave exactly one dot per banner image.
		dots.clear();
		dotsLayout.removeAllViews();
		dotsLayout.invalidate();

		// Dots are 15x15 pixels with 5-pixel side margins; the first starts focused to match page
		// 0.
		LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(15, 15);
		dotParams.setMargins(5, 2, 5, 2);
		for (int i = 0; i < bannerImages.size(); i++) {
			dotView = new View(getActivity());
			if (i == 0) {
				dotView.setBackgroundResource(R.drawable.dot_focused);
			} else {
				dotView.setBackgroundResource(R.drawable.dot);
			}
			dots.add(dotView);
			dotsLayout.addView(dotView, dotParams);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onPageStart("ActivitysFragment");
		
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes 2 seconds after resume, and later ticks come every 5 seconds on the
		// scheduler's own thread.
		scheduler.scheduleAtFixedRate(new BannerAutoScroller(this), 2, 5, TimeUnit.SECONDS);

		// Each resume reloads all three lists from the start, with progress shown.
		loadState = 1;
		hotPage = 0;
		requestHotActivities(true);
		requestMyActivities(true);
		requestBanners(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops further banner ticks while the fragment is paused; a tick that is already running
		// may still finish.
		scheduler.shutdown();
		
		com.umeng.analytics.MobclickAgent.onPageEnd("ActivitysFragment");
	}
}
