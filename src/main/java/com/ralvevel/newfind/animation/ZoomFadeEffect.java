/*
 * Shrinks the view from double size through 1.5 to normal on both axes while fading it in over one
 * and a half times the duration.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomFadeEffect extends BaseEffect {

	@Override
	protected void animate(View target) {
		getAnimatorSet().playTogether(
				ObjectAnimator
						.ofFloat(target, "scaleX", 2f, 1.5f, 1.0f).setDuration(
								duration),
				ObjectAnimator.ofFloat(target, "scaleY", 2f, 1.5f, 1.0f).setDuration(
						duration),
				ObjectAnimator
						.ofFloat(target, "alpha", 0, 1f)
						.setDuration(duration * 3 / 2));
	}
}
