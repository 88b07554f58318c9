/*
 * Runs the startup shared with WelcomeNewActivity. It then either builds the three guide pages,
 * wiring login and register on the last page, or hides the pager and hands over to
 * WelcomeRedirectTask after 2 s. The preference "isFirstVersion3" picks the branch and defaults to
 * true.
 */
package com.ralvevel.secondphase.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页：第一次打开时翻看引导页，最后一页有登录、注册按钮；之后按登录状态进入首页或登录页
 */
public class WelcomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// Starts the location service and records the screen size before any page is shown.
		WelcomeNewActivity.startUp(this);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		// This screen only reads the flag and never writes it.
		if (PrefsUtils.getFirstFlag(this, "isFirstVersion3", true)) {
			List<View> pageViews = new ArrayList<View>();
			for (int layout : new int[] { R.layout.welcome_first_fragment, R.layout.welcome_second_fragment,
					R.layout.welcome_forth_fragment }) {
				// Inflated against the pager so its layout params apply, but not attached to it.
				pageViews.add(getLayoutInflater().inflate(layout, viewPager, false));
			}
			// The buttons exist only on the last page, so the user has to page through the whole
			// guide to reach them.
			View lastPage = pageViews.get(pageViews.size() - 1);
			lastPage.findViewById(R.id.welcome_first_button).setOnClickListener(new WelcomeClickListener(this));
			lastPage.findViewById(R.id.welcome_second_button).setOnClickListener(new WelcomeClickListener(this));
			viewPager.setAdapter(new WelcomePagerAdapter(this, pageViews));
		} else {
			viewPager.setVisibility(View.GONE);
			// For 2000 ms the welcome layout stays visible without the pager.
			new Handler().postDelayed(new WelcomeRedirectTask(this), 2000);
		}
	}
}
