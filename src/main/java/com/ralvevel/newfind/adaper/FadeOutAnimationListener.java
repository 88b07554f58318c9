/*
 * When a fade animation ends, keeps the row view fully transparent and hands the view and its
 * position to the adapter's collapseItem.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;
import android.view.animation.Animation;

/**
 *@desc:			设置基本的透透明度
 */
class FadeOutAnimationListener implements Animation.AnimationListener {

	final ChatListAdapter adapter;
	private final View view;
	private final int position;

	FadeOutAnimationListener(ChatListAdapter chatlistadapter, View view1, int i) {
		adapter = chatlistadapter;
		view = view1;
		position = i;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// A tween Animation leaves the view's own alpha untouched, so it is zeroed here to keep
		// the row hidden.
		view.setAlpha(0.0F);
		adapter.collapseItem(view, position);
		animation.cancel();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
