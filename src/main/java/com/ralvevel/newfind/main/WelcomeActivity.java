/*
 * Launch screen. It starts the background location service and stores the screen size in
 * GlobalState. It then either shows a three-page guide on first run or, after two seconds, hands
 * off to LoginCheckRunnable. The first-run choice reads the "isFirstVersion3" flag through
 * PrefsUtils and defaults to true when the flag is absent. Every key press is swallowed, and the
 * analytics and push SDKs are paused and resumed with the activity.
 */
package com.ralvevel.newfind.main;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.WelcomeAdapter;
import com.ralvevel.newfind.fragment.WelcomeFirstFragment;
import com.ralvevel.newfind.fragment.WelcomeForthFragment;
import com.ralvevel.newfind.fragment.WelcomeSecondFragment;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.service.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动欢迎Activity
 */
public class WelcomeActivity extends FragmentActivity{
	private WelcomeFirstFragment firstFragment;
	private WelcomeSecondFragment secondFragment;

	private WelcomeForthFragment forthFragment;

	/**
	 * The location service intent is kept in a public static field, so it outlives this activity
	 * instance.
	 */
	public static Intent intent;
	private ViewPager viewPager;
	private ArrayList<Fragment> fragments;

	/**
	 * 判断服务是否开启，未找到时启动服务
	 */
	public static boolean startServiceIfNotRunning(Context context,
			String packageName, Intent intent) {
		// Looks at no more than 30 running services and compares each service's class name with
		// packageName. When the list is empty, the service is started and false is returned.
		boolean isRunning = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> serviceList = am.getRunningServices(30);
		if (!(serviceList.size() > 0)) {
			context.startService(intent);
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(packageName) == true) {
				isRunning = true;
				break;
			} else
				context.startService(intent);
		}
		return isRunning;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// 启动后台定位服务
		intent = new Intent(this, LocationService.class);
		startServiceIfNotRunning(
				this,
				"com.ralvevel.secondphase.service.LocationService",
				intent);
		
		//获取屏幕宽，高
		DisplayMetrics outMetrics = new DisplayMetrics();
		// The screen size is read once here and kept in GlobalState for other screens.
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		GlobalState.screenWidth = outMetrics.widthPixels;
		GlobalState.screenHeight = outMetrics.heightPixels;
		boolean isFirst = PrefsUtils.getFirstFlag(WelcomeActivity.this,
				"isFirstVersion3", true);
		if (isFirst) {
			viewPager.setVisibility(View.VISIBLE);
			// 如果此用户是第一次打开引导显示页。
			//为 ViewPager 初始化 适配器adapter   和  fragment1、fragment2、fragment3
			fragments = new ArrayList<Fragment>();
			firstFragment = new WelcomeFirstFragment();
			secondFragment = new WelcomeSecondFragment();

			forthFragment = new WelcomeForthFragment();
			fragments.add(firstFragment);
			fragments.add(secondFragment);
			fragments.add(forthFragment);
			
			@SuppressWarnings("deprecation")
			WelcomeAdapter adapter = new WelcomeAdapter(
					getSupportFragmentManager(), fragments);
			viewPager.setAdapter(adapter);
		} else {
			viewPager.setVisibility(View.GONE);
			// The Handler is created on the main thread, so LoginCheckRunnable runs on the UI
			// thread two seconds later with no user action.
			new Handler().postDelayed(new LoginCheckRunnable(this), 2000);
		}
		
		// Turns off the analytics SDK's automatic per-activity page tracking. Session timing still
		// relies on the onPause and onResume calls below.
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
		com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
	}

	// 屏蔽后退键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes every key press, back included, so the user cannot leave the
		// launch screen with a key.
		return true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}
}
