/*
 * Spins the view three full turns back to 0 degrees while it scales from 0.1 to full size on both
 * axes. It fades in over 1.5 durations, which is 1050 ms by default.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateZoomFadeEffect extends BaseEffect {

	@Override
	protected void animate(View target) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "rotation", 1080, 720,
						360, 0).setDuration(duration),
				ObjectAnimator
						.ofFloat(target, "alpha", 0, 1f)
						.setDuration(duration * 3 / 2),
				ObjectAnimator.ofFloat(target, "scaleX", 0.1f,
						0.5f, 1f).setDuration(duration),
				ObjectAnimator.ofFloat(target, "scaleY", 0.1f,
						0.5f, 1f).setDuration(duration));
	}
}
