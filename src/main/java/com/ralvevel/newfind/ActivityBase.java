/*
 * Base activity for screens built from one inflated content layout, with an optional tab bar added
 * at the bottom. onCreate calls the subclass's initData first, so a subclass can call
 * setBottomBarVisible there before the flag is read. It then inflates the layout and appends the
 * bar only if the flag is set. Each child of the bar gets its position as a tag and a click
 * listener, which reports that index to onTabSelected and then highlights the icon through
 * bottomTabs.
 */
package com.ralvevel.newfind;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityBase extends FragmentActivity {
	/**
	 * Null until createBottomBar runs; BottomTabClickListener reads it directly on every click.
	 */
	TabIconSetA bottomTabs;
	private LinearLayout contentLayout;
	/**
	 * Read once in onCreate, so changing it after that neither adds nor removes the bar.
	 */
	private boolean bottomBarVisible = false;

	private List<LinearLayout> tabViews = new ArrayList<LinearLayout>();

	public Intent intent;

	public void setBottomBarVisible(boolean visible) {
		this.bottomBarVisible = visible;
	}

	public FragmentManager obtainFragmentManager() {
		return getSupportFragmentManager();
	}

	/**
	 * 底部栏某项被点击
	 */
	public abstract void onTabSelected(int index);

	/**
	 * 创建底部栏
	 */
	public View createBottomBar() {
		LinearLayout bottomBar = (LinearLayout) getLayoutInflater().inflate(
				R.layout.tools_bottom, null);
		bottomTabs = new TabIconSetA(bottomBar);
		setBottomClickListener(bottomBar);
		return bottomBar;
	}

	/**
	 * 点击底部
	 */
	public void setBottomClickListener(View view) {
		LinearLayout bottomBar = (LinearLayout) view;
		final int count = bottomBar.getChildCount();
		for (int i = 0; i < count; i++) {
			// Each direct child must be a LinearLayout or the cast throws; its position 0..count-1
			// becomes the tab index.
			LinearLayout tabView = (LinearLayout) bottomBar.getChildAt(i);
			tabView.setTag(i);
			tabView.setOnClickListener(new BottomTabClickListener(this));
		}
	}

	public abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs before getIntent and setContentView, so during initData the intent field
		// is still null and no view from this layout exists yet.
		initData();
		intent = getIntent();

		contentLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_stuff_person, null);
		setContentView(contentLayout);
		if (bottomBarVisible) {
			View bottomBar = createBottomBar();
			contentLayout.addView(bottomBar);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
