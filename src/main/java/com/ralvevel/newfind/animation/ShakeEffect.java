/*
 * Moves the view along X through every listed value in evenly spaced steps. These include 25 px
 * swings each way and the small values between them, and the motion ends at 0.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 左右抖动
 */
public class ShakeEffect extends BaseEffect {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator
                        .ofFloat(target,
                                "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25,
                                0.74f, -25, 0.9f, 1, 0)
                        .setDuration(duration));
    }
}
