package com.ralvevel.newfind;

import android.view.View;
import android.widget.ImageView;

/**
 * 底端换图标
 */
public class TabIconSetB {

	private View rootView;

	private ImageView nearIcon;
	private ImageView messageIcon;
	private ImageView photoIcon;
	private ImageView personalIcon;
	private ImageView actionIcon;

	public TabIconSetB(View rootView) {
		this.rootView = rootView;
		bindViews();
	}

	private void bindViews() {
		// Binds the same view IDs as TabIconSetA with a different icon set.
		nearIcon = (ImageView) rootView.findViewById(R.id.near_icon);
		messageIcon = (ImageView) rootView.findViewById(R.id.mess_icon);
		photoIcon = (ImageView) rootView.findViewById(R.id.photo_icon);
		personalIcon = (ImageView) rootView.findViewById(R.id.per_icon);
		actionIcon = (ImageView) rootView.findViewById(R.id.act_icon);
	}

	/**
	 * 全部设为未选中
	 */
	public void resetIcons() {
		nearIcon.setImageResource(R.drawable.biz_tabbar_icon_forum_normal);
		// These icons are set by raw resource numbers rather than R.drawable names.
		messageIcon.setImageResource(2130837626);
		photoIcon.setImageResource(2130837634);
		personalIcon.setImageResource(2130837628);
		actionIcon.setImageResource(2130837632);
	}

	/**
	 * 下端按钮：选中
	 */
	public void selectTab(int index) {
		// Resets first, then marks only the selected tab.
		resetIcons();
		switch (index) {
		case 0:
			nearIcon.setImageResource(R.drawable.biz_tabbar_icon_forum_selected);
			break;
		case 1:
			messageIcon.setImageResource(2130837627);
			break;
		case 2:
			photoIcon.setImageResource(2130837635);
			break;
		case 3:
			personalIcon.setImageResource(2130837629);
			break;
		case 4:
			actionIcon.setImageResource(2130837633);
			break;
		default:
			break;
		}
	}
}
