/*
 * Flips the view in around the Y axis from 90 degrees while it grows from zero scale and fades in.
 * With five evenly spaced keyframes, the rotation holds at 88 degrees through the second quarter.
 * The fade takes 1050 ms at the default 700.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class BounceFlipEffect extends BaseEffect {

	@Override
	protected void animate(View target) {
		getAnimatorSet().playTogether(
				ObjectAnimator
						.ofFloat(target, "rotationY", 90, 88, 88, 45,
								0).setDuration(duration),
				ObjectAnimator
						.ofFloat(target, "alpha", 0, 0.4f, 0.8f, 1)
						.setDuration(duration * 3 / 2),
				ObjectAnimator.ofFloat(target, "scaleX", 0, 0.5f,
						0.9f, 0.9f, 1).setDuration(duration),
				ObjectAnimator.ofFloat(target, "scaleY", 0, 0.5f,
						0.9f, 0.9f, 1).setDuration(duration));
	}
}
