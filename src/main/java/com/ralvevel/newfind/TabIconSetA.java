/*
 * Swaps the five bottom-bar icons between off and on drawables so that only the selected tab is
 * highlighted. The constructor looks up the icons by id inside the given bar view, so that view
 * must contain all five ids or resetIcons fails on a null icon. selectTab resets every icon to its
 * off image first, then turns on the icon at the index. Indices 0 to 4 follow the order near,
 * message, photo, personal, action; any other index leaves all icons off.
 */
package com.ralvevel.newfind;

import android.view.View;
import android.widget.ImageView;

/**
 * 主页下面的图标
 */
public class TabIconSetA {

	private View rootView;
	/**
	 * 底部图片
	 */
	private ImageView nearIcon;
	private ImageView messageIcon;
	private ImageView photoIcon;
	private ImageView personalIcon;
	private ImageView actionIcon;

	public TabIconSetA(View rootView) {
		this.rootView = rootView;
		bindViews();
	}

	private void bindViews() {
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
		nearIcon.setImageResource(R.drawable.home_nav_around_off);
		messageIcon.setImageResource(R.drawable.home_nav_chat_off);
		photoIcon.setImageResource(R.drawable.home_nav_lun_off);
		personalIcon.setImageResource(R.drawable.home_nav_my_off);
		actionIcon.setImageResource(R.drawable.home_nav_action_off);
	}

	/**
	 * 选中： 被选中
	 */
	public void selectTab(int index) {
		// Resetting first means that switching tabs never leaves two icons highlighted.
		resetIcons();
		switch (index) {
		case 0:
			nearIcon.setImageResource(R.drawable.home_nav_around_on);
			break;
		case 1:
			messageIcon.setImageResource(R.drawable.home_nav_chat_on);
			break;
		case 2:
			photoIcon.setImageResource(R.drawable.home_nav_lun_on);
			break;
		case 3:
			personalIcon.setImageResource(R.drawable.home_nav_my_on);
			break;
		case 4:
			actionIcon.setImageResource(R.drawable.home_nav_action_on);
			break;
		default:
			break;
		}
	}
}
