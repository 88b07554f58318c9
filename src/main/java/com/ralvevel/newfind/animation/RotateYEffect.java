/*
 * Rotates the view about its vertical Y axis from -90 degrees until it faces front, over the
 * duration.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Y轴旋转效果
 */
public class RotateYEffect extends BaseEffect {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "rotationY", -90,
                0).setDuration(duration));
    }
}
