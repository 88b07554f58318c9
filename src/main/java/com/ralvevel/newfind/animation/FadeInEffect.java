/*
 * Fades the view from fully transparent to opaque over the effect's duration, which is 700 ms by
 * default.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 由淡入透命效果
 * 
 */
public class FadeInEffect extends BaseEffect {

	@Override
	protected void animate(View target) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "alpha", 0, 1.0f).setDuration(
						duration));
	}
}
