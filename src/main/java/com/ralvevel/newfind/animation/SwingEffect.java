/*
 * Brings the view in from double size, tilted 25 degrees and offset 80 px to the right. Over one
 * duration the scale eases through 1.5 to 1 while the tilt and offset return to zero. Alpha goes
 * from 0 to 1 over 1.5 durations, 1050 ms by default.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SwingEffect extends BaseEffect {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 2f, 1.5f, 1.0f).setDuration(
                        duration),
                ObjectAnimator.ofFloat(target, "scaleY", 2f, 1.5f, 1.0f).setDuration(
                        duration),
                ObjectAnimator.ofFloat(target, "rotation", 25, 0).setDuration(
                        duration),
                ObjectAnimator.ofFloat(target, "translationX", 80, 0).setDuration(
                        duration),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1f).setDuration(
                        duration * 3 / 2));
    }
}
