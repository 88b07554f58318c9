/*
 * Swaps the five bottom-bar icons between normal and selected tab-bar drawables so that only the
 * chosen tab is highlighted. The constructor finds the icons by the same five ids that TabIconSetA
 * uses, so the view it receives must contain all of them. selectTab resets every icon to normal
 * first, then marks the icon at the index as selected. Indices 0 to 4 follow the order near,
 * message, photo, personal, action; any other index leaves all icons normal.
 */
package com.ralvevel.newfind;

import android.view.View;
import android.widget.ImageView;

/**
 * 底端换图标
 */
public class TabIconSetB {

	/**
	 * The bar view that is searched once at construction; icons are not looked up again later.
	 */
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
		messageIcon.setImageResource(R.drawable.biz_tabbar_icon_message_normal);
		photoIcon.setImageResource(R.drawable.biz_tabbar_icon_photo_normal);
		personalIcon.setImageResource(R.drawable.biz_tabbar_icon_personal_normal);
		actionIcon.setImageResource(R.drawable.biz_tabbar_icon_action_normal);
	}

	/**
	 * 下端按钮：选中
	 */
	public void selectTab(int index) {
		// Resetting first means that moving between tabs never leaves two icons selected.
		resetIcons();
		switch (index) {
		case 0:
			nearIcon.setImageResource(R.drawable.biz_tabbar_icon_forum_selected);
			break;
		case 1:
			messageIcon.setImageResource(R.drawable.biz_tabbar_icon_message_selected);
			break;
		case 2:
			photoIcon.setImageResource(R.drawable.biz_tabbar_icon_photo_selected);
			break;
		case 3:
			personalIcon.setImageResource(R.drawable.biz_tabbar_icon_personal_selected);
			break;
		case 4:
			actionIcon.setImageResource(R.drawable.biz_tabbar_icon_action_selected);
			break;
		default:
			break;
		}
	}
}
