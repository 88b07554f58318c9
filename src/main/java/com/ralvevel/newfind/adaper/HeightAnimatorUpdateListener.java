/*
 * Animates a view's height: on each animator frame the current animated value becomes the layout
 * height, and the params are applied again so the view lays out anew.
 */
package com.ralvevel.newfind.adaper;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 
 * 描述           该类用于动态更新视图高度
 */
class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final ChatListAdapter adapter;
	private final ViewGroup.LayoutParams layoutParams;
	private final View view;

	HeightAnimatorUpdateListener(ChatListAdapter chatlistadapter, ViewGroup.LayoutParams layoutparams, View view1) {
		adapter = chatlistadapter;
		layoutParams = layoutparams;
		view = view1;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueanimator) {
		// The animator must produce Integer values, such as one made by ValueAnimator.ofInt, or
		// this cast fails.
		layoutParams.height = ((Integer) valueanimator.getAnimatedValue())
				.intValue();
		view.setLayoutParams(layoutParams);
	}
}
