/*
 * Rotates the view about its X axis from -90 degrees to flat over the effect's duration.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * X轴旋转效果
 */
public class RotateXEffect extends BaseEffect {

	@Override
	protected void animate(View target) {
		getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "rotationX", -90,
				0).setDuration(duration));
	}
}
