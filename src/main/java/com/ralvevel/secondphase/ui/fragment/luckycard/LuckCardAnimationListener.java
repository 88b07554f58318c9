/*
 * Hides the rotated card image once its flip animation ends, then sets which card layouts stay
 * visible from the static luckNum on LuckyCardActivity, using the same rules LuckCardFragment
 * applies when it first builds its views.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

class LuckCardAnimationListener implements Animation.AnimationListener {
    final LuckCardFragment fragment;
    
    private final ImageView target;

    LuckCardAnimationListener(LuckCardFragment fragment, ImageView image) {
        this.fragment = fragment;
        target = image;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With luckNum 1 the first check is skipped and layoutTwo gives way to layoutZero; with 0
        // both layoutZero and layoutOne are hidden.
        target.setVisibility(View.GONE);
        if (LuckyCardActivity.luckNum != 1) {
            fragment.layoutZero.setVisibility(View.GONE);
        }
        if (LuckyCardActivity.luckNum == 1) {
            fragment.layoutTwo.setVisibility(View.GONE);
            fragment.layoutZero.setVisibility(View.VISIBLE);
        }
        if (LuckyCardActivity.luckNum == 0) {
            fragment.layoutOne.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
