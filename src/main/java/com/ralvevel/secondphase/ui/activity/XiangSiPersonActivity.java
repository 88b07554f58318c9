/*
 * Shows a user's profile page. onCreate binds the views, reads the target user_id extra and the
 * saved cookie, and requests the user info. onResume refreshes the data each time the screen
 * appears, and also runs CommunicationTask when the profile belongs to someone else.
 * PersonInfoHandler, held in uiHandler, copies the loaded lists into views and grids. The label
 * section is drawn by showLabelViews and addLabelViews, which wrap the names into rows sized to
 * the screen width.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.bean.BaseResponse;
import com.ralvevel.secondphase.bean.LabelListResponse;
import com.ralvevel.secondphase.bean.Personal;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Profile screen for another user (or the current user when the ids match). Results arrive through
 * handler messages and the callback classes, which reach its methods directly or via the static
 * access$ bridges.
 */
public class XiangSiPersonActivity extends BaseActivity {
	/**
	 * Grid data read by PersonInfoHandler messages 4, 3 and 2 respectively; each list must be
	 * filled before its message arrives.
	 */
	List<Map<String, Object>> tagItems;
	List<Map<String, Object>> albumItems;
	List<Map<String, Object>> hobbyItems;
	LinearLayout hobbyLayout;
	LinearLayout tagLayout;
	/**
	 * When true, albumGrid gets an AlbumGridAdapter; when false, a PlainGridAdapter.
	 */
	boolean useGridAdapter;
	/**
	 * Set to 0 when the viewed user is the current user.
	 */
	int relation;
	Dialog loadingDialog;
	ImageView levelIcon;
	DisplayImageOptions imageOptions;
	private TextView editTv;
	private ImageView addLabel;
	LinearLayout labelContainer;
	AlertDialog addLabelDialog;
	/**
	 * Read in showLabelViews and showAddLabelDialog. addLabelViews wraps rows against it, and the
	 * dialog takes 90% of it.
	 */
	private int screenWidth;
	private int screenHeight;
	Personal personal;
	BaseResponse response;
	RelativeLayout backgroundLayout;
	RoundImageView avatarView;
	ImageView s_iv;
	ImageView followIcon;
	TextView nameView;
	TextView signatureView;
	TextView stateView;
	TextView jobView;
	TextView profileView;
	GridView albumGrid;
	GridView hobbyGrid;
	GridView tagGrid;
	GridView giftGrid;
	String pendingUrl;
	ProgressDialog progressDialog;
	String requestUrl;
	private String userId;//用户登录后的id
	/**
	 * The user whose profile is shown, taken from the launching intent's "user_id" extra.
	 */
	String targetUserId;
	/**
	 * Cookie from the "SP" preferences, passed to every grid adapter and to BackImageLoader.
	 */
	StringBuffer cookieBuffer;
	int level;
	private Button button;
	/**
	 * Profile record list. Message 1 reads only index 0, so the list must hold at least one map by
	 * then.
	 */
	List<Map<String, Object>> userInfo;
	List<Map<String, Object>> giftItems;
	ArrayList<String> labelNames = new ArrayList<String>();
	/**
	 * Every label name passed to showLabelViews; it is appended to and never cleared here.
	 */
	ArrayList<String> tagList = new ArrayList<String>();
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built at field initialization, so it is tied to this instance and to the thread that creates
	 * the activity.
	 */
	Handler uiHandler = new PersonInfoHandler(this);
	private List<LabelListResponse> labelList = new ArrayList<LabelListResponse>();
	
	/**
	 * Must run after setContentView, as onCreate does, so the ids resolve to views.
	 */
	private void bindViews() {
		stateView = (TextView)findViewById(R.id.sign_tv);
		jobView = (TextView)findViewById(R.id.job_tv);
		levelIcon = (ImageView)findViewById(R.id.iv_xiangsi_person_notice);
		profileView = (TextView)findViewById(R.id.desc1_tv);
		avatarView = (RoundImageView)findViewById(R.id.Iv);
		backgroundLayout = (RelativeLayout)findViewById(R.id.photo_rl);
		s_iv = (ImageView)findViewById(R.id.iv_package);
		followIcon = (ImageView)findViewById(R.id.iv_person_action);
		nameView = (TextView)findViewById(R.id.name_tv);
		signatureView = (TextView)findViewById(R.id.signature);
		albumGrid = (GridView)findViewById(R.id.zipai_gv);
		hobbyGrid = (GridView)findViewById(R.id.beipai_gv);
		tagGrid = (GridView)findViewById(R.id.pairen_gv);
		giftGrid = (GridView)findViewById(R.id.liked_gv);
		hobbyLayout = (LinearLayout)findViewById(R.id.hobby_ll);
		tagLayout = (LinearLayout)findViewById(R.id.tag_ll);
		button = (Button)findViewById(R.id.iv_back);
		editTv = (TextView) findViewById(R.id.tv_person_data);
		labelContainer = (LinearLayout)findViewById(R.id.layout_ab);
		addLabel = (ImageView) findViewById(R.id.iv_add_label_icon);
	}

	/**
	 * Bridge so callback classes in the same package can reach addLabelViews.
	 */
	static void access$3600(XiangSiPersonActivity activity, ArrayList list) {
		activity.addLabelViews(list);
	}

	/**
	 * The reply is handled by PersonalInfoCallback.
	 */
	private void loadMyselfPersonalData(String url) {
		RequestManager httpClient = new RequestManager();
		httpClient.setCallback(new PersonalInfoCallback(this));
		httpClient.request(this, url);
	}

	/**
	 * Screen width must be stored before addLabelViews, because the row wrapping compares against it;
	 * a zero width would leave every row empty.
	 */
	void showLabelViews(ArrayList<String> tlist) {
		// tagList keeps growing across calls, while only tlist is drawn.
		tagList.addAll(tlist);
		screenWidth = DensityUtils.getScreenWidth(getApplicationContext());
		screenHeight = DensityUtils.getScreenHeight(getApplicationContext());
		addLabelViews(tlist);
	}

	/**
	 * Bridges for the label request and the label display, used the same way as access$3600.
	 */
	static void access$4100(XiangSiPersonActivity activity, String url) {
		activity.addPersonLabel(url);
	}

	static void access$4200(XiangSiPersonActivity activity, ArrayList list) {
		activity.showLabelViews(list);
	}

	/**
	 * The label list response is handled by AddLabelCallback, which passes the names on to
	 * showLabelViews.
	 */
	void addPersonLabel(String url) {
		RequestManager httpClient = new RequestManager();
		httpClient.setCallback(new AddLabelCallback(this));
		httpClient.request(this, url);
	}

	/**
	 * 根据当前所读取的标签列表展示标签
	 */
	@SuppressWarnings("deprecation")
	void addLabelViews(ArrayList<String> tlist) {
		// Each call appends a new block to labelContainer without removing earlier ones.
		LinearLayout mainLl = (LinearLayout) getLayoutInflater().inflate(
				R.layout.myself_add_label, null);
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mainLl.setLayoutParams(par);

		// The outer loop starts one row per pass and the inner loop fills it, so i is advanced by
		// both.
		for (int i = 0; i < tlist.size(); i++) {
			LinearLayout lastll = new LinearLayout(this);
			LinearLayout.LayoutParams pt1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(40, this));
			// Each row is 40dp tall with 12dp above and below.
			pt1.topMargin = DensityUtils.dp2px(12, this);
			pt1.bottomMargin = DensityUtils.dp2px(12, this);
			lastll.setLayoutParams(pt1);
			int paddingValue = 12;
			// Starts at the 12dp left inset. The check below adds another 12dp, so a row fits in
			// screenWidth minus 24dp.
			int measuredWidth = DensityUtils.dp2px(paddingValue, this);
			for (; measuredWidth < screenWidth && i < tlist.size(); i++) {
				LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(
						R.layout.flowtagview2, null);
				TextView labelText = (TextView) ll
						.findViewById(R.id.iv_label_name);
				ll.findViewById(R.id.iv_label_delete).setBackgroundColor(
						getResources().getColor(R.color.label_bg_blue));
				labelText.setBackgroundColor(getResources().getColor(
						R.color.label_bg_blue));
				labelText.setTextColor(Color.WHITE);
				labelText.setText(tlist.get(i));
				// The tag holds the label's index in tlist.
				ll.setTag(i);
				LinearLayout.LayoutParams pt2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				ll.setBackgroundColor(getResources()
						.getColor(R.color.label_bg_blue));
				ll.setLayoutParams(pt2);
				ll.setOnClickListener(new LabelSelectClickListener(this));
				ll.requestLayout();
				// Measuring with UNSPECIFIED gives the label's natural width before it is
				// attached.
				ll.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				measuredWidth = measuredWidth + ll.getMeasuredWidth();
				// Example: with screenWidth 1080, 12dp = 36px and labels 300px wide, the running
				// totals 336, 636 and 936 pass (372, 672 and 972 are below 1080). The fourth label
				// reaches 1236, the check gives 1272, and it moves to the next row.
				if (DensityUtils.dp2px(paddingValue, this)
						+ measuredWidth >= screenWidth) {
					// Step back so the outer loop's i++ lands on the same label again and places
					// it first in the new row; a label too wide for any row takes one of its own.
					if (lastll.getChildCount() == 0) {
						lastll.addView(ll);
					} else {
						i--;
					}
					break;
				}
				lastll.addView(ll);
			}
			mainLl.addView(lastll);
		}
		labelContainer.addView(mainLl);
	}

	@SuppressWarnings("deprecation")
	final void showAddLabelDialog() {
		// Built on the first call only; later calls show the same dialog and views.
		if (addLabelDialog == null) {
			addLabelDialog = new AlertDialog.Builder(this).create();
			addLabelDialog.setView(getLayoutInflater().inflate(R.layout.wheelview,
					null));
			// show() comes before the window calls. The setContentView below then replaces the
			// view given to setView, so the listeners are bound to the views actually on screen.
			addLabelDialog.show();
			Window addDialogWindow = addLabelDialog.getWindow();
			addDialogWindow.setGravity(Gravity.CENTER);
			// The screen width is read here too, so neither the dialog nor the labels added from it
			// depend on the tags having loaded.
			screenWidth = DensityUtils.getScreenWidth(getApplicationContext());
			// For example, a 1080px screen gives a 972px wide dialog.
			addDialogWindow.setLayout((int) (screenWidth * 0.9),
					LayoutParams.WRAP_CONTENT);
			View contentView = getLayoutInflater().inflate(R.layout.wheelview,
					null);
			addDialogWindow.setContentView(contentView);
			addLabelDialog.setCanceledOnTouchOutside(true);
			TextView addTitle = (TextView) contentView
					.findViewById(R.id.addtitle);
			final EditText addText = (EditText) contentView
					.findViewById(R.id.text);
			TextView addBtn = (TextView) contentView
					.findViewById(R.id.addlabel_btn);
			TextView dismissBtn = (TextView) contentView
					.findViewById(R.id.back_btn);
			addBtn.setOnClickListener(new AddLabelClickListener(this,
					addText));
			dismissBtn.setOnClickListener(new DismissPopupClickListener(this));
		} else {
			addLabelDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_friend);
		bindViews();
		
		loadingDialog = DialogUtils.createLoadingDialog(XiangSiPersonActivity.this,
				"加载中");
		userId=AppConfig.userId;
		// Precondition: the launching intent carries a "user_id" extra.
		targetUserId=getIntent().getExtras().getString("user_id");
		// AppConfig.userId must already be set, since equals is called on it.
		if(userId.equals(targetUserId))
		{
			relation=0;
			followIcon.setImageResource(R.drawable.follow_ic_self);
		}
		SharedPreferences sharedPreferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
		cookieBuffer = new StringBuffer(sharedPreferences.getString("cookie", ""));
		// The request identifies both the viewer and the profile owner.
		requestUrl = AppConfig.baseUrl + "MainPageAction_getUser_infoByUserId.action?user_id=" + AppConfig.userId + "&target_user_id=" + targetUserId;
		loadMyselfPersonalData(requestUrl);
		
		button.setOnClickListener(new PersonActionClickListener(this));
		
		requestUrl = AppConfig.baseUrl + "MainPageAction_getUser_infoByUserId.action?user_id=" + AppConfig.userId + "&target_user_id=" + targetUserId;
		
		// A spinner that PersonInfoHandler messages 6 and 7 dismiss; the user can also cancel it.
		progressDialog = new ProgressDialog(XiangSiPersonActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("索要中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		
		// Missing or failed avatar images fall back to default_avatar, and images are cached in
		// memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_avatar)
		.showImageOnFail(R.drawable.default_avatar)
		.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new SimpleBitmapDisplayer()).build();
		

		// Each view gets its own PersonActionClickListener instance.
		s_iv.setOnClickListener(new PersonActionClickListener(this));
		editTv.setOnClickListener(new PersonActionClickListener(this));
		addLabel.setOnClickListener(new PersonActionClickListener(this));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this data load happens on first display as
		// well as on every return.
		if(userId.equals(targetUserId))
		{
			relation=0;
			followIcon.setImageResource(R.drawable.follow_ic_self);
		}
		else
		{
			new CommunicationTask(XiangSiPersonActivity.this, this).execute(new Void[0]);
		}
		new LoadPersonalDataTask(XiangSiPersonActivity.this, this).execute(new Void[0]);
	}
}
