/*
 * Base for view entrance animations. start centres the pivot on the view's measured size, lets the
 * subclass add its animators to the shared AnimatorSet, and then starts that set.
 */
package com.ralvevel.newfind.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

public abstract class BaseEffect {
    /**
     * Milliseconds. Subclasses read this when building their animators, so setDuration has to run
     * before start.
     */
    protected long duration = 700;
    private AnimatorSet animatorSet = new AnimatorSet();

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    protected abstract void animate(View target);

    public void start(View target) {
        this.setPivot(target);
        this.animate(target);
        animatorSet.start();
    }

    /**
     * Before layout the measured size is zero, which puts the pivot at the top-left corner.
     */
    public void setPivot(View target) {
        ViewHelper.setPivotX(target, target.getMeasuredWidth() / 2.0f);
        ViewHelper.setPivotY(target, target.getMeasuredHeight() / 2.0f);
    }
}
