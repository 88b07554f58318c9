/*
 * startUp is shared with WelcomeActivity: it starts the location service and stores the screen
 * size in GlobalState. onCreate then adds WelcomeForthFragment over the content area while
 * "isFirstVersion4" reads true, which is also its default. Otherwise it waits 2 s before running
 * WelcomeNewRedirectTask.
 */
package com.ralvevel.secondphase.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.service.LocationService;

/**
 * 启动页：第一次打开显示引导页，之后按登录状态进入首页或登录页
 */
public class WelcomeNewActivity extends Activity {

	/** 启动后台定位服务，记下屏幕宽、高 */
	static void startUp(Activity activity) {
		activity.startService(new Intent(activity, LocationService.class));
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// These are pixel sizes taken once at startup; nothing here updates them later.
		GlobalState.screenWidth = outMetrics.widthPixels;
		GlobalState.screenHeight = outMetrics.heightPixels;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startUp(this);
		if (PrefsUtils.getFirstFlag(this, "isFirstVersion4", true)) {
			// No layout is set; the fragment fills android.R.id.content directly.
			getFragmentManager().beginTransaction().add(android.R.id.content, new WelcomeForthFragment()).commit();
		} else {
			new Handler().postDelayed(new WelcomeNewRedirectTask(this), 2000);
		}
	}
}
