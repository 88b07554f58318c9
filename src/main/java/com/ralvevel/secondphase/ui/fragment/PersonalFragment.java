/*
 * Shows the logged-in user's profile page: header, counts, grids and a wrapped set of label chips.
 * onActivityCreated binds the views, restores the cookie and user id from the "SP" preferences,
 * registers click listeners and builds profileUrl. Each onResume then requests the props and runs
 * PersonalDataTask for the profile. Callback, handler and listener classes in the package write
 * back into the many package-visible fields. layoutLabels fits labels into rows by screen width
 * and hides rows after the third behind a more button.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.bean.LabelListResponse;
import com.ralvevel.secondphase.bean.Personal;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 个人中心Fragment
 */
@SuppressWarnings("deprecation")
public class PersonalFragment extends Fragment {

	/** 封面图片 */
	private ImageView coverImage;
	/** 头像遮罩背景 */
	private ImageView avatarEditButton;
	/** 设置按钮 */
	ImageView settingsButton;
	/** 消息按钮 */
	private ImageView messageButton;
	/** 顶部封面图片返回按钮 */
	private ImageView backButton;
	/** 用户头像 */
	RoundImageView avatar;
	/** 昵称 */
	TextView nameText;
	/** 年龄 */
	TextView ageText;
	/** 城市 */
	TextView cityText;
	/** 学校 */
	TextView schoolText;
	/** 工作 */
	TextView jobText;
	/** 幸运卡 */
	TextView propsCountText;
	/** 相册 */
	TextView albumCountText;
	/** 礼物数目 */
	TextView giftCountText;
	/** 标签数目 */
	private TextView tagCountText;
	/** 幸运卡 */
	GridView propsGrid;
	/** 相册 */
	GridView albumGrid;
	/** 标签 */
	GridView tagGrid;
	/** 礼物 */
	GridView giftGrid;
	/** 标签列表容器 */
	LinearLayout labelContainer;
	/** 幸运卡列表 */
	List<Map<String, Object>> propsList;
	/** 相册列表 */
	List<Map<String, Object>> albumList;
	/** 礼物列表 */
	List<Map<String, Object>> giftList;
	/** 标签列表 */
	List<Map<String, Object>> tagList;
	/** 动态列表 */
	List<Map<String, Object>> dynamicList;
	/** 幸运卡的数目 */
	int propsCount;
	/** 相册数目 */
	int albumCount;
	/** 礼物数目 */
	int giftCount;
	/** 标签数目 */
	int tagCount;
	LinearLayout firstGridContainer;
	LinearLayout secondGridContainer;
	/** 是否是首次加载页面 */
	private boolean isFirstLoad = true;
	/** 所有标签列表 */
	ArrayList<String> labelNames = new ArrayList<String>();
	/** 选择的标签 */
	ArrayList<String> selectedLabels = new ArrayList<String>();
	/** 所有选择的图片的路径 */
	ArrayList<String> photoUrls = new ArrayList<String>();
	/** 标签响应 */
	List<LabelListResponse> labelResponses = new ArrayList<LabelListResponse>();
	/** 个人资料 */
	Personal personal;
	/**
	 * Built in onActivityCreated: shows a placeholder image for empty or failed URIs, caches in
	 * memory and on disk, and scales exactly.
	 */
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();

	SelectPicPopupWindow picPopupWindow;
	/** 是否需要刷新 */
	boolean needsRefresh = true;
	/**
	 * PersonalHandler is given this fragment so its messages can reach the fragment's fields.
	 */
	Handler handler = new PersonalHandler(this);
	/** 拍照产生的图片保存在本地的路径 */
	String photoFilePath;
	/** 标签行 */
	List<LinearLayout> labelRows = new ArrayList<LinearLayout>();
	/** 更多标签按钮 */
	TextView moreLabelsButton;
	/**
	 * Rows that open the full props, album and gift lists; each one gets a PersonalClickListener
	 * in onActivityCreated.
	 */
	private RelativeLayout propsRow;
	private RelativeLayout albumRow;
	private RelativeLayout giftRow;
	/** 屏幕最大宽度 */
	private int screenWidth;
	/** 屏幕的高度 */
	private int screenHeight;
	/** 每一行标签的最大宽度 */
	private int labelMaxWidth;
	/** 点击事件监听器 */
	View.OnClickListener 
						clickListener 
						=
	new AvatarPickerClickListener(this);
	/** 个人资料页面地址 */
	String profileUrl;
	/** Cookie */
	StringBuffer cookieBuffer;
	/** 当前登陆的用户的ID */
	String userId;
	/** 当前登陆用户的本地缓存ID */
	String cachedUserId;
	/** 目标用户ID，有可能与当前登陆用户ID相同 */
	private String targetUserId;
	/**
	 * Created in bindViews, so it only exists after onActivityCreated.
	 */
	Dialog loadingDialog;

	/**
	 * Requests the props for AppConfig.userId; LuckyCardCallback handles the reply.
	 */
	private void loadProps() {
		String url = AppConfig.baseUrl + "PropAction_getPropsByUserId.action?" + "user_id=" + AppConfig.userId;
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new LuckyCardCallback(this));
		requestManager.request(getActivity(), url);
	}

	/**
	 * 获取个人资料
	 */
	void loadProfile(String url) {
		RequestManager requestManager = new RequestManager();
		// The reply is handled by LabelListCallback.
		requestManager.setCallback(new LabelListCallback(this));
		requestManager.request(getActivity(), url);
	}

	/**
	 * 布局标签列表
	 * 
	 * @param labels
	 *            标签列表
	 */
	void layoutLabels(ArrayList<String> labels) {
		// Old rows are removed from both labelRows and the container before rebuilding, so
		// repeated calls do not stack rows; selectedLabels is appended to, not replaced.
		labelRows.clear();
		labelContainer.removeAllViews();
		selectedLabels.addAll(labels);
		screenWidth = DensityUtils.getScreenWidth(getActivity().getApplicationContext());
		DebugLog.log("mWidth", screenWidth + "");
		screenHeight = DensityUtils.getScreenHeight(getActivity().getApplicationContext());
		// The usable row width is the screen width minus 66dp converted to pixels by DensityUtils.
		labelMaxWidth = screenWidth - DensityUtils.dp2px(66.0F, getActivity());
		/* 每行标签总长度 */
		int count = 0;
		// count holds the width already used in the current row.
		LinearLayout rowLayout = null;
		for (int i = 0; i < labelNames.size(); i++) {

			if (i == 0) {
				if (rowLayout != null)
					rowLayout.removeAllViews();
				/* 行 */
				rowLayout = createLabelRow();
			}

			/* 标签项 */
			LinearLayout labelLayout = createLabelItem(labels.get(i).toString());
			// Greedy wrap: a chip joins the current row while the running width still fits;
			// otherwise a new row starts and count restarts at that chip's width. For example,
			// with 882px available, chips of 400, 400 and 200 fill row one to 800, then 1000
			// overflows, so the third chip starts row two at 200.
			count += ViewUtils.getViewWidth(labelLayout);
			DebugLog.log("labelLayoutWidth", "labelLayoutWidth==>" + labelMaxWidth + "count==>" + count);
			/* 判断是否需要换行 */
			if (count <= labelMaxWidth) {
				rowLayout.addView(labelLayout);
			} else {
				count = 0;
				rowLayout = createLabelRow();
				rowLayout.addView(labelLayout);
				count = ViewUtils.getViewWidth(labelLayout);

			}
		}
		/* 如果标签超过三行，显示“全部”按钮 */
		for (int i = 0; i < labelRows.size(); i++) {
			// Rows at index 3 and above are hidden, and the more button is shown and given a
			// listener, so only three rows stay visible. With three rows or fewer, the button's
			// visibility is not changed here.
			if (i > 2) {
				moreLabelsButton.setVisibility(View.VISIBLE);
				moreLabelsButton.setOnClickListener(new PersonalClickListener(this));
				labelRows.get(i).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 创建标签项
	 * 
	 * @param labelName
	 *            标签名称
	 */
	private LinearLayout createLabelItem(String labelName) {
		// Each chip gets its own LinearLayout wrapper so that the 5dp right margin spaces the
		// chips within a row.
		LinearLayout labelLayout = new LinearLayout(getActivity());
		LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelParams.rightMargin = DensityUtils.dp2px(5.0F, getActivity());
		labelLayout.setLayoutParams(labelParams);

		/* 标签 */
		TextView label = new TextView(getActivity());
		label.setPadding(DensityUtils.dp2px(5.0F, getActivity()), DensityUtils.dp2px(5.0F, getActivity()), DensityUtils.dp2px(5.0F, getActivity()), DensityUtils.dp2px(5.0F, getActivity()));
		label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		label.setText(labelName);
		label.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_shape_selected));
		label.setTextColor(getActivity().getResources().getColor(R.color.text_green));
		// setTextSize(int) is read as scaled pixels (sp).
		label.setTextSize(14);
		labelLayout.addView(label);
		return labelLayout;
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		moreLabelsButton = (TextView) getView().findViewById(R.id.more_labels);
		avatar = (RoundImageView) getView().findViewById(R.id.profile_avatar);
		coverImage = (ImageView) getView().findViewById(R.id.people_center_cover);
		settingsButton = (ImageView) getView().findViewById(R.id.settings);
		backButton = (ImageView) getView().findViewById(R.id.header_left_avatar);
		nameText = (TextView) getView().findViewById(R.id.txt_name);
		ageText = (TextView) getView().findViewById(R.id.school);
		cityText = (TextView) getView().findViewById(R.id.city);
		schoolText = (TextView) getView().findViewById(R.id.profile_school);
		jobText = (TextView) getView().findViewById(R.id.profile_job);
		propsGrid = (GridView) getView().findViewById(R.id.game_list);
		albumGrid = (GridView) getView().findViewById(R.id.first_grid_view);
		tagGrid = (GridView) getView().findViewById(R.id.tag_grid_view);
		giftGrid = (GridView) getView().findViewById(R.id.people_gift_view);
		firstGridContainer = (LinearLayout) getView().findViewById(R.id.first_grid_container);
		secondGridContainer = (LinearLayout) getView().findViewById(R.id.second_grid_container);
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");
		avatarEditButton = (ImageView) getView().findViewById(R.id.edit_photo_mask);
		messageButton = (ImageView) getView().findViewById(R.id.message);
		propsRow = (RelativeLayout) getView().findViewById(R.id.all_props);
		albumRow = (RelativeLayout) getView().findViewById(R.id.all_album);
		giftRow = (RelativeLayout) getView().findViewById(R.id.all_gift);
		propsCountText = (TextView) getView().findViewById(R.id.props_text);
		albumCountText = (TextView) getView().findViewById(R.id.album_text);
		giftCountText = (TextView) getView().findViewById(R.id.gift_text);
		tagCountText = (TextView) getView().findViewById(R.id.all_label);
		labelContainer = (LinearLayout) getView().findViewById(R.id.label_container);
	}

	/**
	 * 创建标签行
	 */
	private LinearLayout createLabelRow() {
		LinearLayout rowLayout = new LinearLayout(getActivity());
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rowParams.topMargin = DensityUtils.dp2px(10.0F, getActivity());
		rowLayout.setLayoutParams(rowParams);
		// Each new row is recorded in labelRows and attached to labelContainer right away, so
		// layoutLabels only adds chips to it and can later hide rows by index.
		labelRows.add(rowLayout);
		labelContainer.addView(rowLayout);
		return rowLayout;
	}

	/**
	 * 创建拍照保存图片用的文件
	 */
	final String createImagePath() {
		// 用于保存调用相机拍照后所生成的文件
		String imageName = UUID.randomUUID().toString();
		// The photo path is external storage, then the package name, then "image", then a random
		// UUID with ".jpg", so each new photo gets a fresh name; the folder is created on first
		// use.
		File sdDir = Environment.getExternalStorageDirectory();
		String path = sdDir.getAbsolutePath() + File.separator + getActivity().getPackageName() + File.separator + "image";
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		// Only the folder exists at this point; the returned path names a file that has not been
		// written yet.
		return path + File.separator + imageName + ".jpg";
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		/** 绑定视图 */
		bindViews();

		// This is the same "SP" preferences file that FriendDynamicFragment reads coordinates
		// from.
		SharedPreferences preferences = getActivity().getSharedPreferences("SP", getActivity().MODE_PRIVATE);
		cookieBuffer = new StringBuffer(preferences.getString("cookie", ""));
		// The stored id is used only when no id is set in memory; an empty AppConfig.userId is
		// kept as it is.
		if (AppConfig.userId == null)
			AppConfig.userId = preferences.getString("user_id", "");
		// The cached and target ids both start as the logged-in user, so by default the page shows
		// the user's own profile.
		cachedUserId = AppConfig.userId;
		targetUserId = AppConfig.userId;

		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.me_icon_falseimg).showImageOnFail(R.drawable.me_icon_falseimg).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();
		// Each clickable view gets a separate PersonalClickListener bound to this fragment.
		messageButton.setOnClickListener(new PersonalClickListener(this));
		/** 头像浮层注册监听 */
		avatarEditButton.setOnClickListener(new PersonalClickListener(this));

		/** 幸运卡注册监听 */
		propsRow.setOnClickListener(new PersonalClickListener(this));
		/** 相册注册监听 */
		albumRow.setOnClickListener(new PersonalClickListener(this));
		/** 礼物注册监听 */
		giftRow.setOnClickListener(new PersonalClickListener(this));
		/** 标签注册监听 */
		tagCountText.setOnClickListener(new PersonalClickListener(this));

		/** 设置注册监听 */
		settingsButton.setOnClickListener(new PersonalClickListener(this));

		// user_id and target_user_id are both the current user, which matches targetUserId above;
		// the URL is fixed here and reused on every resume.
		profileUrl = AppConfig.baseUrl + "MainPageAction_getUser_infoByUserId.action?" + "user_id=" + AppConfig.userId + "&target_user_id=" + AppConfig.userId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_personal_center, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both requests start on every resume, and nothing here orders their replies.
		loadProps();
		new PersonalDataTask(this, getActivity(), profileUrl).execute();
	}
}
