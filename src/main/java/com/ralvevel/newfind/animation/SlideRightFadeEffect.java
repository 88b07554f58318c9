/*
 * Slides the view in from 300 px to its right while fading it in. The fade outlasts the slide by
 * half a duration.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 由右部渐入效果
 */
public class SlideRightFadeEffect extends BaseEffect {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", 300, 0)
                        .setDuration(duration),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1f).setDuration(duration * 3 / 2));
    }
}
