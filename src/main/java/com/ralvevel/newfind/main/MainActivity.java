/*
 * Main tabbed screen. onCreate starts JPush, records the screen size in static fields and
 * GlobalState, and builds the progress dialog, the bottom tab row and five fragments. It then
 * registers a receiver for "ShowBack" and "ShowCamera" broadcasts, starts InitTask, shows the
 * first-run guide and keeps the screen on. Each tab child is tagged with its position and gets a
 * TabClickListener, and showFragment places the matching list entry in main_content_fl.
 * onActivityResult sends request codes 1–3 to the crop or picture screens and returns to the near
 * tab when a result is cancelled.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import com.ralvevel.secondphase.util.StringUtils;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sdk.chat.ChatHelper;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.TabIconSetB;
import com.ralvevel.newfind.fragment.MessageFragment;
import com.ralvevel.newfind.fragment.NearFragment;
import com.ralvevel.newfind.fragment.PhotoFragment;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.ui.fragment.FriendFragment;
import com.ralvevel.secondphase.ui.fragment.PersonalFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class MainActivity extends FragmentActivity {

	public static boolean firstRun = false;
	
	/**
	 * Assigned in initSensors; it is static, so other classes can reach it without an activity
	 * instance.
	 */
	public static SensorManager sensorManager = null;

	/**
	 * Width in pixels, set in onCreate and copied into GlobalState.
	 */
	public static int screenWidth;
	
	private String imgUrl;
	
	private ProgressDialog progressDialog;

	private LinearLayout bottomBar;

	TabIconSetB tabIconSet;

	FragmentManager fragmentManager;

	TextView firstPromptText;
	
	private TextView dismissText;

	ImageView firstPromptImage, secondPromptImage, thirdPromptImage;

	/**
	 * The list order 0–4 matches the tags set in setBottomClickListener and the cases in
	 * showFragment.
	 */
	private List<Fragment> fragments;

	private boolean active = true;

	private List<NameValuePair> params = new ArrayList<NameValuePair>();

	private boolean zipaiFlag;

	private SharedPreferences prefs;

	RelativeLayout promptLayout;

	/**
	 * Starts at 0, matching the near fragment that is attached first.
	 */
	int selectedTab = 0;

	/**
	 * 广播接收器<br/>
	 * 用于控制显示拍照中显示后退按钮,和控制显示相机
	 */
	private BroadcastReceiver actionReceiver = new ActionReceiver(MainActivity.this);

	/**
	 * gps话配器<br/>
	 * 增加gps搜索监听器
	 */
	private GpsStatus.Listener gpsStatusListener = new GpsStatusListener(MainActivity.this);

	/**
	 * 位置变化监听器
	 */
	private LocationListener locationListener = new LocationUpdateListener(MainActivity.this);

	/**
	 * Package-visible and shared with the GPS status and location listeners, which receive this
	 * activity.
	 */
	LocationManager locationManager;
	
	GpsStatus gpsStatus;

	/**
	 * 初始化提示界面
	 */
	private void initPrompt() {
		// The guide overlay appears only on the first launch. isPrompt is written true as soon as
		// the overlay is shown, so it does not come back even if the app closes before the user
		// dismisses it.
		promptLayout = (RelativeLayout) findViewById(R.id.main_prompt_rl);
		prefs = getSharedPreferences("SP", Activity.MODE_PRIVATE);
		if (!prefs.getBoolean("isPrompt", false)) {
			promptLayout.setVisibility(View.VISIBLE);
			firstPromptText = (TextView) findViewById(R.id.first_start_next_step);
			dismissText = (TextView) findViewById(R.id.first_start_skip);
			firstPromptImage = (ImageView) findViewById(R.id.first_start_image_1);
			secondPromptImage = (ImageView) findViewById(R.id.first_start_image_2);
			thirdPromptImage = (ImageView) findViewById(R.id.first_start_image_3);
			dismissText.setOnClickListener(new PromptDismissListener(MainActivity.this));
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isPrompt", true);
			// commit writes the flag synchronously before returning.
			editor.commit();
		} else {
			promptLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化视图<br/>
	 * 给progress dialog做了一些初始化
	 */
	private void initViews() {

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);

		// Must be set before initFragments, which begins a transaction on it.
		fragmentManager = this.getSupportFragmentManager();

		// Must run before addTabBar, which adds the inflated tab row to bottomBar.
		bindBottomBar();

		addTabBar();

		initFragments();

	}

	/**
	 * 绑定底部导航栏
	 */
	private void bindBottomBar() {
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar_ll_out);
	}

	/**
	 * 初始化fragment<br/>
	 * 并将fragment放到一个集合方便调用
	 */
	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		NearFragment nearFragment = new NearFragment();
		// Only the near fragment is attached at start; the other four are created but stay
		// detached until showFragment swaps them in.
		transaction.replace(R.id.main_content_fl, nearFragment);
		transaction.commit();
		fragments.add(nearFragment);

		FriendFragment friendFragment = new FriendFragment();
		fragments.add(friendFragment);

		PhotoFragment photoFragment = new PhotoFragment();
		fragments.add(photoFragment);

		MessageFragment messageFragment = new MessageFragment();
		fragments.add(messageFragment);

		PersonalFragment personalFragment = new PersonalFragment();
		fragments.add(personalFragment);
	}

	/**
	 * 向底部导航栏里添加tab.
	 */
	private void addTabBar() {
		// Inflated with a null parent; the row gets its layout parameters only when it is added to
		// bottomBar below.
		LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.bottom_bar_main, null);
		tabIconSet = new TabIconSetB(inflate);
		// Listeners and position tags are set on the row's children before the row is added to the
		// bar.
		setBottomClickListener(inflate);
		bottomBar.addView(inflate);
	}

	/**
	 * 初始化传感器<br/>
	 * 比如说屏幕避免灭屏幕
	 */
	private void initSensors() {
		// 避免灭屏
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		// FLAG_KEEP_SCREEN_ON set above keeps the display on while this window is visible.
		sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
	}

	/**
	 * 获得版本号.
	 * 
	 * @return the version code
	 */
	public int getVersionCode() {
		// Falls back to 1 if the package lookup throws.
		int versionCode = 1;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = getPackageManager().getPackageInfo(getPackageName(),
					0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Show fragment.
	 * 
	 * @param index
	 *            the index
	 */
	public void showFragment(int index) {
		System.out.println(index);
		// Every case runs the same replace with fragments.get(index); indexes outside 0–4 do
		// nothing. replace removes whatever fragment occupies main_content_fl, and the instances
		// in the list are reused rather than recreated.
		switch (index) {
		case 0:
			FragmentTransaction transaction0 = fragmentManager
					.beginTransaction();
			transaction0.replace(R.id.main_content_fl, fragments.get(0));
			transaction0.commit();
			break;
		case 1:
			FragmentTransaction transaction1 = fragmentManager
					.beginTransaction();
			transaction1.replace(R.id.main_content_fl, fragments.get(1));
			transaction1.commit();
			System.out.println(index);
			break;
		case 2:
			FragmentTransaction transaction2 = fragmentManager
					.beginTransaction();
			transaction2.replace(R.id.main_content_fl, fragments.get(2));
			transaction2.commit();
			System.out.println(index);
			break;
		case 3:
			FragmentTransaction transaction3 = fragmentManager
					.beginTransaction();
			transaction3.replace(R.id.main_content_fl, fragments.get(3));
			transaction3.commit();
			System.out.println(index);
			break;
		case 4:
			FragmentTransaction transaction4 = fragmentManager
					.beginTransaction();
			transaction4.replace(R.id.main_content_fl, fragments.get(4));
			transaction4.commit();
			System.out.println(index);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 opens cropping with paizhaoFlag true and no image data. Code 2 passes the
		// returned intent on whole with paizhaoFlag false. Code 3 opens the picture viewer with
		// imgUrl, the current user id and zipaiFlag.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Intent intent = new Intent(MainActivity.this,
						CropImageUIActy.class);
				intent.putExtra("paizhaoFlag", true);
				startActivity(intent);
			} else if (requestCode == 2) {
				// Only logged; data must be non-null here or getData throws.
				Uri uri = data.getData();
				Log.i("123", "path------" + uri);
				Intent intent = new Intent(MainActivity.this,
						CropImageUIActy.class);
				intent.putExtra("data", data);
				intent.putExtra("paizhaoFlag", false);
				startActivity(intent);
			} else if (requestCode == 3) {
				Intent intent = new Intent(MainActivity.this,
						ShowPicActivity.class);
				intent.putExtra("img_url", imgUrl);
				intent.putExtra("user_id", AppConfig.userId);
				intent.putExtra("ZipaiFlag", zipaiFlag);
				startActivity(intent);
			}
		} else if (resultCode == RESULT_CANCELED) {
			Log.d("Activity.RESULT_CANCELED", "running...");
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			NearFragment mainPageFragment = new NearFragment();
			transaction.replace(R.id.main_content_fl, mainPageFragment);
			transaction.commit();
			tabIconSet.selectTab(0);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_main);

		// JPush is initialized first, and push is resumed if it was left stopped.
		JPushInterface.init(getApplicationContext());
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			JPushInterface.resumePush(getApplicationContext());
		}

		// For example, a 1080×1920 display gives screenWidth 1080 and GlobalState.screenHeight
		// 1920.
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		GlobalState.screenWidth = screenWidth;
		GlobalState.screenHeight = metrics.heightPixels;

		// Must follow setContentView, because it looks up views in acty_main.
		initViews();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ShowBack");
		intentFilter.addAction("ShowCamera");
		// Registered here and unregistered in onDestroy, so each activity instance registers and
		// unregisters exactly once.
		registerReceiver(actionReceiver, intentFilter);

		// Runs asynchronously with this activity as its argument; onCreate does not wait for it to
		// finish.
		new InitTask(MainActivity.this).execute();

		// Both steps look up or change the window only after initViews has built the tab bar and
		// fragments.
		initPrompt();
		initSensors();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(actionReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		ChatHelper.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ChatHelper.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 设置底部监听器
	 * 
	 * @param view
	 *            底部的父视图，用于获取子视图
	 */
	public void setBottomClickListener(View view) {
		LinearLayout layout = (LinearLayout) view;
		int childCount = layout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			// Every child of the tab row is cast to LinearLayout, so a child of any other type
			// throws here. The tag i records the child's position: the third child gets tag 2,
			// which matches index 2 in fragments.
			LinearLayout child = (LinearLayout) layout.getChildAt(i);
			child.setTag(i);
			child.setOnClickListener(new TabClickListener(MainActivity.this));
		}
	}

	/**
	 * Builds a text from a received custom message and its extras.
	 */
	public static class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only intents with this exact action are handled. extras is appended only when it is
			// not empty, so a message without extras gives a single line.
			if ("com.ralvevel.jakecer".equals(intent.getAction())) {
				String messge = intent.getStringExtra("message");
				String extras = intent.getStringExtra("extras");
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (!StringUtils.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
			}
		}
	}
}
