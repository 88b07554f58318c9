/*
 * Shows another user's profile page: avatar, nickname, signature and four content grids. onCreate
 * binds the views and reads the target user id from the launch extras. It then builds the profile
 * request URL from the current and target ids and prepares the dialogs and image options. The load
 * itself runs in LoadUserDataTask, started from onResume, so the profile is fetched again each
 * time the page returns to the foreground. The handler, lists, flags and views are
 * package-visible, so the helper classes in this package can reach them through the activity
 * reference they receive.
 */
package com.ralvevel.newfind.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.List;
import java.util.Map;

public class XiangSiPersonActivity extends BaseActivity {
	private Button actionButton;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();
	RoundImageView avatarImage;
	RelativeLayout headerLayout;
	TextView nicknameText;
	TextView signatureText;
	String requestUrl;
	GridView gridFirst;
	GridView gridSecond;
	GridView gridThird;
	GridView gridFourth;
	LinearLayout layoutFirst;
	LinearLayout layoutSecond;
	List<Map<String, Object>> listFirst;
	List<Map<String, Object>> listSecond;
	List<Map<String, Object>> listThird;
	List<Map<String, Object>> listFourth;
	List<Map<String, Object>> listFifth;
	/**
	 * Created during construction, which happens on the main thread, so its messages are handled
	 * on the UI thread.
	 */
	Handler handler = new XiangSiPersonHandler(this);
	ProgressDialog progressDialog;
	boolean flagC;
	boolean flagD;
	String currentUserId;
	String targetUserId;
	Dialog loadingDialog;
	String titleText;
	ImageView firstActionImage;
	ImageView secondActionImage;
	/**
	 * Filled from the "cookie" preference that LoginTask saves, in name=value; form.
	 */
	StringBuffer cookieBuffer;

	private void initViews() {
		avatarImage = (RoundImageView) findViewById(R.id.imv_profile_avatar);
		headerLayout = (RelativeLayout) findViewById(R.id.profile_title_container);
		firstActionImage = (ImageView) findViewById(R.id.imv_actionbar_action);
		secondActionImage = (ImageView) findViewById(R.id.imv_profile_more);
		nicknameText = (TextView) findViewById(R.id.tv_profile_nickName);
		signatureText = (TextView) findViewById(R.id.tv_profile_content);

		gridFirst = (GridView) findViewById(R.id.grid_profile_hadinfo);
		gridSecond = (GridView) findViewById(R.id.grid_profile_lookinfo);
		gridThird = (GridView) findViewById(R.id.grid_keyPeople);
		gridFourth = (GridView) findViewById(R.id.grid_hotNews);

		layoutFirst = (LinearLayout) findViewById(R.id.have_info);
		layoutSecond = (LinearLayout) findViewById(R.id.look_info);

		actionButton = (Button) findViewById(R.id.btn_profile_interact);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_xiang_si_person);
		initViews();

		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");

		currentUserId = AppConfig.userId;

		// Callers must supply extras, because getExtras() returns null without them. If "user_id"
		// is missing, targetUserId is null and the equals check below is false.
		targetUserId = getIntent().getExtras().getString("user_id");
		Log.i("123", "target_user_id----------" + targetUserId);
		// On one's own profile both action icons are hidden, so the listener attached to
		// firstActionImage later in onCreate cannot be tapped.
		if (currentUserId.equals(targetUserId)) {
			firstActionImage.setVisibility(View.GONE);
			secondActionImage.setVisibility(View.GONE);
		}

		SharedPreferences viewCommentSP = getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		cookieBuffer = new StringBuffer(viewCommentSP
				.getString("cookie", ""));

		// For example, with user 5 viewing user 9 this is AppConfig.baseUrl followed by
		// MainPageAction_getUser_infoByUserId.action?user_id=5&target_user_id=9.
		requestUrl = new StringBuilder(String.valueOf(AppConfig.baseUrl))
				.append("MainPageAction_getUser_infoByUserId.action?user_id=")
				.append(AppConfig.userId).append("&target_user_id=")
				.append(targetUserId).toString();

		// actionButton and firstActionImage each get their own PersonButtonClickListener instance.
		actionButton.setOnClickListener(new PersonButtonClickListener(this));

		Log.i("123", "url----------" + requestUrl);

		// A cancelable spinner that is only configured here; nothing in this class shows it.
		progressDialog = new ProgressDialog(XiangSiPersonActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("索要中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);

		// Empty or failed image URIs fall back to the default icon. Images are scaled exactly to
		// the target view and cached both in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_common_default)
				.showImageOnFail(R.drawable.ic_common_default).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();

		firstActionImage.setOnClickListener(new PersonButtonClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new task starts on every resume, including the first one after onCreate. The activity
		// is passed both as context and as the owner the task writes into.
		new LoadUserDataTask(this,this)
				.execute(new Void[0]);
	}
}
