/*
 * Shows one activity's details and its submitted pictures in a two-tab grid, "hot" and "new", for
 * the activity whose id arrives as the intent extra "id". onCreate builds the views, puts the hot
 * list in the grid, and starts the details and new-picture requests; the responses come back
 * through the callback objects handed to RequestManager. Each tab keeps its own shown list,
 * last-page list and offset. currentTab (1 hot, 2 new) decides which set the pull-to-refresh
 * handlers, tab clicks and item clicks use. Pages hold 9 pictures, and each footer load moves the
 * offset by 9.
 */
package com.ralvevel.secondphase.ui.find;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.ActivityDetailsAdapter;
import com.ralvevel.secondphase.bean.find.ActivityDetailsList;
import com.ralvevel.secondphase.bean.find.ActivityDetailsResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;
import com.ralvevel.secondphase.views.OnFooterRefreshListener;
import com.ralvevel.secondphase.views.OnHeaderRefreshListener;
import com.ralvevel.secondphase.views.PullToRefreshView;
import com.ralvevel.secondphase.views.StationaryGridview;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for tab clicks, grid item clicks and both pull directions of the
 * refresh view.
 */
public class ActivitysDetails extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	private TitleBarView titleBar;
	StationaryGridview gridView;
	private ScrollView scrollView;
	ActivityDetailsAdapter adapter;
	ImageView coverImage;
	TextView countText, nameText, timeText, addressText;
	private TextView hotTab, newTab;
	private PullToRefreshView refreshView;
	private RelativeLayout photoLayout;

	private String activityId;

	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	/**
	 * 1 selects the hot tab and 2 the new tab; it starts at 1 to match the hot adapter that
	 * onCreate installs.
	 */
	int currentTab = 1;
	public static String sharedTitle;

	ActivityDetailsResponse response;
	// 选项卡1，分页
	private int hotPageOffset = 0;
	/**
	 * Set to 1 by a header refresh and to 2 by a footer load; this class writes it but never reads
	 * it.
	 */
	int hotPage = 1;
	// 选项卡2，分页
	private int newPageOffset = 0;
	int newPage = 1;

	/**
	 * Lists the adapters are built over, so they are the grid's data for each tab; item clicks
	 * index into them by position.
	 */
	List<ActivityDetailsList> hotItems = new ArrayList<ActivityDetailsList>();
	List<ActivityDetailsList> newItems = new ArrayList<ActivityDetailsList>();
	/**
	 * Compared with the page size of 9 in onFooterRefresh: exactly 9 means another page may exist,
	 * and any other size ends paging with a toast.
	 */
	List<ActivityDetailsList> hotLoaded = new ArrayList<ActivityDetailsList>();
	List<ActivityDetailsList> newLoaded = new ArrayList<ActivityDetailsList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activitys_details);

		// Empty or failing image URIs show a gray color resource; images are cached in memory and
		// on disk and scaled to fit their view exactly.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();

		// Null if the extra is missing; string concatenation then puts the text "null" into every
		// request URL.
		activityId = getIntent().getStringExtra("id");

		initTitleBar();
		initViews();

		refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		// The grid starts on the hot tab, matching the initial currentTab of 1.
		adapter = new ActivityDetailsAdapter(context, hotItems, R.layout.item_find_activity_details_works_list, "hot");
		gridView.setAdapter(adapter);
		 
		requestDetails();

		requestNewPictures();
	}

	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar_view);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("活动详情");
		titleBar.setOnTitleBarClickListener(new ActivityDetailsTitleListener(this));
	}

	private void initViews() {
		gridView = (StationaryGridview) findViewById(R.id.activity_details_grid);
		scrollView = (ScrollView) findViewById(R.id.details_scrollview);
		coverImage = (ImageView) findViewById(R.id.activity_cover_image);
		countText = (TextView) findViewById(R.id.activity_join_count);
		nameText = (TextView) findViewById(R.id.activity_name);
		timeText = (TextView) findViewById(R.id.activity_time);
		addressText = (TextView) findViewById(R.id.activity_address);
		hotTab = (TextView) findViewById(R.id.tab_hot);
		newTab = (TextView) findViewById(R.id.tab_new);
		// Height is a 16:9 share of the screen width, using integer division first: a width of
		// 1080 gives 1080/16 = 67, times 9 = 603 pixels.
		android.widget.LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(GlobalState.screenWidth, (int)(GlobalState.screenWidth/16*9));
		coverImage.setLayoutParams(coverParams);

		photoLayout = (RelativeLayout) findViewById(R.id.photo_layout);

		hotTab.setOnClickListener(this);
		newTab.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
		photoLayout.setOnClickListener(this);
	}

	/**
	 * 结束刷新动画
	 */
	final void stopRefresh() {
		// Ends both animations because callers do not track which pull started; it is used after a
		// tab switch and when no request will be made.
		refreshView.onFooterRefreshComplete();
		refreshView.onHeaderRefreshComplete();
	}

	private void requestDetails() {
		RequestManager rm = new RequestManager();
		String url = AppConfig.activityInfoUrl + "id=" + activityId;
		rm.setCallback(new ActivityDetailsCallback(this));
		rm.request(context, url);
	}

	
	final void requestHotPictures() {
		RequestManager rm = new RequestManager();
		// pageNo carries the item offset, not a page number, so successive pages of 9 ask for 0,
		// 9, 18.
		String url = AppConfig.hotPicUrl + "id=" + activityId + "&pageNo=" + hotPageOffset
				+ "&pageSize=9";
		rm.setCallback(new HotActivitiesCallback(this));
		rm.request(context, url);
	}

	/**
	 * 请求新照片
	 */
	private void requestNewPictures() {
		RequestManager rm = new RequestManager();
		String url = AppConfig.newPicUrl + "id=" + activityId + "&pageNo=" + newPageOffset
				+ "&pageSize=9";
		rm.setCallback(new NewActivitiesCallback(this));
		rm.request(context, url);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (currentTab == 1) {
			// Example: the hot offset is 0 and 9 items came back, so the offset becomes 9 and the
			// request asks for pageNo=9; had 5 come back, paging would stop here.
			if (hotLoaded.size() == 9) {
				hotPage = 2;
				hotPageOffset = hotPageOffset + 9;
				requestHotPictures();
			} else {
				Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
				stopRefresh();
			}
		} else {
			if (newLoaded.size() == 9) {
				newPage = 2;
				newPageOffset = newPageOffset + 9;
				requestNewPictures();
			} else {
				Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
				stopRefresh();
			}
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull restarts only the current tab from offset 0; the other tab's offset is
		// left alone.
		if (currentTab == 1) {
			hotPage = 1;
			hotPageOffset = 0;
			requestHotPictures();
		} else {
			newPage = 1;
			newPageOffset = 0;
			requestNewPictures();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tab_hot) {
			currentTab = 1;
			hotTab.setBackgroundResource(R.drawable.activity_tab_hot_selected);
			hotTab.setTextColor(Color.parseColor("#ffffff"));
			newTab.setBackgroundResource(R.drawable.activity_tab_new_normal);
			newTab.setTextColor(Color.parseColor("#ff424242"));
			// Any running pull animation belongs to the other tab's request, so it is ended before
			// the grid swaps its data.
			stopRefresh();
			// A new adapter over hotItems is built on every switch, and setting it makes the grid
			// redraw with that list.
			adapter = new ActivityDetailsAdapter(context, hotItems, R.layout.item_find_activity_details_works_list, "hot");
			gridView.setAdapter(adapter);
		} else if (v.getId() == R.id.tab_new) {
			currentTab = 2;
			newTab.setBackgroundResource(R.drawable.activity_tab_new_selected);
			newTab.setTextColor(Color.parseColor("#ffffff"));
			hotTab.setBackgroundResource(R.drawable.activity_tab_hot_normal);
			hotTab.setTextColor(Color.parseColor("#ff424242"));
			stopRefresh();
			// The new list is reused once it has items; when it is empty it is fetched as well,
			// and the grid shows the empty new list until that request returns.
			if (newItems.size() > 0) {
				adapter = new ActivityDetailsAdapter(context, newItems, R.layout.item_find_activity_details_works_list, "new");
				gridView.setAdapter(adapter);
			} else {
				adapter = new ActivityDetailsAdapter(context, newItems, R.layout.item_find_activity_details_works_list, "new");
				gridView.setAdapter(adapter);
				requestNewPictures();
			}
		} else if (v.getId() == R.id.photo_layout) {
			// Opens the photo chooser for this same activity, passing the id on under the same
			// key.
			Bundle bundle = new Bundle();
			bundle.putString("id", activityId);
			ActivityNavigator.startActivityWithExtras(context, ChoosePhotos.class, bundle);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes straight into the current tab's list; the picture id becomes a string
		// through + "".
		if (currentTab == 1) {
			Bundle bundle = new Bundle();
			bundle.putString("id", hotItems.get(position).getPicture_id() + "");
			ActivityNavigator.startActivityWithExtras(context, PhotoDetailsActivity.class, bundle);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("id", newItems.get(position).getPicture_id() + "");
			ActivityNavigator.startActivityWithExtras(context, PhotoDetailsActivity.class, bundle);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
