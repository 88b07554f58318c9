/*
 * Shows another user's profile page as a list of their pictures under a header. onCreate reads the
 * target user id and a JSON profile from the launching intent, parses the profile with Gson into a
 * PersonalResponse, and uses it to fill the header (level, nickname, avatar, background, labels)
 * and the title bar. That is why both init methods run only after parsing. Pictures are fetched in
 * pages of ten through RequestManager, whose results go to a PersonalListCallback. onResume
 * restarts from the first record, and onLoadMore moves on by ten records only when the last page
 * was full.
 */
package com.ralvevel.secondphase.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.PersonalPicturesAdapter;
import com.ralvevel.secondphase.bean.personal.PersonalLabel;
import com.ralvevel.secondphase.bean.personal.PersonalPictures;
import com.ralvevel.secondphase.bean.personal.PersonalResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.plaview.LoadMoreListener;
import com.ralvevel.secondphase.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.List;

public class PersonalListActivity extends BaseActivity implements View.OnClickListener, LoadMoreListener{

	PAListView listView;
	PersonalPicturesAdapter adapter;
	
	private ImageView backButton;
	private TextView titleText;
	private ImageView topRightIcon;
	
	/**
	 * The adapter is built over this same list object, so the adapter shows whatever is in it.
	 */
	List<PersonalPictures> pictureList = new ArrayList<PersonalPictures>();
	/**
	 * The most recent page of pictures; onLoadMore checks its size to decide whether another page
	 * may exist.
	 */
	List<PersonalPictures> newPictures = new ArrayList<PersonalPictures>();
	private View headerView = null;
	
	private TextView nicknameText;
	private TextView levelText;
	private ImageView userIconView;
	private ImageView authIcon;
	private ImageView backgroundImage;
	
	private LinearLayout labelContainer;
	private LinearLayout infoContainer;
	private ImageView rankIcon;
	private ImageView vipIcon;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions iconOptions;
	private DisplayImageOptions backImageOptions;
	
	private List<PersonalLabel> labels = new ArrayList<PersonalLabel>();
	
	public static int sequence = 0;
	
	private String jsonText;
	private PersonalResponse response;
	
	/*
	 * 请求数据参数
	 */
	private String targetUserId; //用户ID
	/**
	 * Offset of the first record to request; it goes up by ten for each loaded page.
	 */
	private int startIndex = 0;        //限制从哪个记录开始输出
	boolean loadingMore = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_list);
		
		// 头像的显示配置
		iconOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_user_icon)
		.showImageOnFail(R.drawable.default_user_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(200))
		.build();//生成配置
		
		// 背景图的显示配置
		backImageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_user_background)
		.showImageOnFail(R.drawable.default_user_background)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new SimpleBitmapDisplayer())
		.build();//生成配置
		
		// The launching intent must carry an "id" extra for the target user and a "json" extra
		// holding the serialized PersonalResponse; the header and title are both filled from the
		// parsed response.
		targetUserId = getIntent().getStringExtra("id");
		
		jsonText = getIntent().getStringExtra("json");
		com.google.gson.Gson gson = new com.google.gson.Gson();
		response = gson.fromJson(jsonText, PersonalResponse.class); 
		labels = response.getLabel();
		
		initListView();
		initTitleBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Each time the page comes back to the front, paging starts again from record 0 and the
		// first page is requested with the progress indicator shown.
		startIndex = 0;
		loadingMore = false;
		requestPictures(true);
	}
	
	@Override
	public void onLoadMore() {

		// Pages are requested with a length of ten, so a full page of ten means more may follow.
		// For example, a full page at start 0 leads to a request at start 10. A shorter page ends
		// paging and stops the list's load-more state.
		if (newPictures.size()==10) {
			startIndex += 10;
			loadingMore = true;
			// Later pages load without the progress indicator.
			requestPictures(false);
		} else {
			listView.stopLoadMore();
		}
	}
	
	private void initListView() {
		listView = (PAListView) findViewById(R.id.list_news_pictures);
		adapter = new PersonalPicturesAdapter(context, pictureList, R.layout.item_personal_pictures);
		
		/*
		 * 通过LayoutInflater生成headerView
		 */
		headerView = LayoutInflater.from(context).inflate(R.layout.header_listview_personal, null);
		// This looks up the same view, by the same id, that is later stored in backgroundImage. It
		// is passed to the list view together with the header.
		final ImageView mImageView = (ImageView) headerView.findViewById(R.id.headerImageView);
		listView.addHeader(headerView);
		listView.setImageView(mImageView);
		
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		// Only load-more paging is enabled; pull-to-refresh is off, so new data arrives only
		// through onResume and onLoadMore.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		
		nicknameText = (TextView) headerView.findViewById(R.id.nickname);
		userIconView = (ImageView) headerView.findViewById(R.id.user_icon_view);
		levelText = (TextView) headerView.findViewById(R.id.level_view);
		backgroundImage = (ImageView) headerView.findViewById(R.id.headerImageView);
		authIcon = (ImageView) headerView.findViewById(R.id.authentication_icon);
		
		labelContainer = (LinearLayout) headerView.findViewById(R.id.personal_list_label_container);
		infoContainer = (LinearLayout) headerView.findViewById(R.id.personal_list_info_container);
		rankIcon = (ImageView) headerView.findViewById(R.id.rank_icon_view);
		vipIcon = (ImageView) headerView.findViewById(R.id.vip_icon_view);
		vipIcon.setVisibility(View.GONE);
		
		/*
		 * 设置nicknameText和userIconView的值
		 */
		if (response.getLevel()==0) {
			levelText.setText("Lv.1");
		} else {
			levelText.setText("Lv."+response.getLevel());
		}
		
		nicknameText.setText(response.getNickname());
		// Image paths are built from the server base URL plus a folder and the file name from the
		// response. An empty or failed load shows the default drawable set in the matching
		// options.
		imageLoader.displayImage(AppConfig.baseUrl+"user_icon/"+response.getUser_icon(), userIconView, iconOptions);
		imageLoader.displayImage(AppConfig.baseUrl+"user_backimage/"+response.getBack_image(), backgroundImage, backImageOptions);
		
		ImageView halfRoundView = (ImageView) headerView.findViewById(R.id.image_view_half_round);
		rankIcon.setVisibility(View.GONE);
		vipIcon.setVisibility(View.GONE);
		authIcon.setVisibility(View.GONE);
		halfRoundView.setVisibility(View.GONE);
		//加载标签组件
		addLabelViews(); 
		listView.setOnItemClickListener(new PersonalPictureClickListener(this));
	}
	
	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.title_left_image);
		titleText = (TextView) findViewById(R.id.title_text);
		topRightIcon = (ImageView) findViewById(R.id.title_right_image);
		
		backButton.setOnClickListener(this);
		topRightIcon.setVisibility(View.GONE);
		titleText.setText(response.getNickname()+"的主页");
	}
	
	private void addLabelViews() {
		// One tag view is inflated per label, in list order. The dash-line image is hidden in
		// every tag, and only the first tag gets a 1-pixel left padding.
		for (int i = 0; i < labels.size(); i++) {
			final View labelView = LayoutInflater.from(context).inflate(R.layout.item_personal_tag_layout, null);
			final TextView labelText = (TextView) labelView.findViewById(R.id.tag_text_view);
			final ImageView dashLine = (ImageView) labelView.findViewById(R.id.tag_image_view);
			dashLine.setVisibility(View.INVISIBLE);
			
			labelText.setText(labels.get(i).getContent());
		    if (i==0) {
		    	labelView.setPadding(1, 0, 0, 0);
			} 
		    
			labelContainer.addView(labelView);
			labelContainer.invalidate();
		}
	}
	
	/**
	 * 请求动态列表数据
	 */
	private void requestPictures(boolean showProgress) {
		RequestManager request = new RequestManager();
		// For example, user id "7" at startIndex 20 builds
		// "...target_user_id=7&start=20&lenth=10", appended to allPicturesUrl.
		String url = AppConfig.allPicturesUrl+"target_user_id=" + targetUserId + 
																			"&start=" + startIndex + 
																			"&lenth=10";
		
		request.setShowProgress(showProgress);
		request.setCallback(new PersonalListCallback(this));
		request.request(context, url);
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's back button is handled; it closes this screen.
		if (v == backButton) {
			ActivityNavigator.finishCurrent(context);
		}
	}
}
