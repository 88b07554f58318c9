/*
 * Turns the view in about the Y axis from 90 degrees while it slides 300 px in from the left. The
 * fade-in lasts one and a half durations.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 由左入效果
 */
public class FlipLeftFadeEffect extends BaseEffect {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "rotationY", 90, 0)
                        .setDuration(duration),
                ObjectAnimator.ofFloat(target, "translationX", -300, 0)
                        .setDuration(duration),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1f).setDuration(duration * 3 / 2));
    }
}
