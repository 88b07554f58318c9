/*
 * Does the same end-of-fade handling as the other fade listener: the row view's alpha is set to
 * zero, collapseItem gets the view and position, and the animation is cancelled.
 */
package com.ralvevel.newfind.adaper;

import android.view.View;
import android.view.animation.Animation;

/**
 * 
 * 描述           该类是透明度有关的处理
 */
class FadeOutAnimationListenerAlt implements Animation.AnimationListener {

	final ChatListAdapter adapter;
	private final View view;
	private final int position;

	FadeOutAnimationListenerAlt(ChatListAdapter chatlistadapter, View view1, int i) {
		adapter = chatlistadapter;
		view = view1;
		position = i;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Alpha is zeroed before collapseItem runs, so the row does not show again at full opacity
		// once the tween stops drawing.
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
