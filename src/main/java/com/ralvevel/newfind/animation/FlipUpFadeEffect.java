/*
 * Tips the view in about the X axis from 90 degrees while it rises 300 px from below into place.
 * It fades in over 1.5 durations.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 由底部翻入效果
 */
public class FlipUpFadeEffect extends BaseEffect {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "rotationX", 90, 0)
                        .setDuration(duration),
                ObjectAnimator.ofFloat(target, "translationY", 300, 0)
                        .setDuration(duration),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1f).setDuration(duration * 3 / 2));
    }
}
