/*
 * Shows the lucky cards and the remaining card count, and plays a flip when a string callback
 * arrives. Once the view exists, initViews looks up the layouts and images and hides layouts
 * according to the static luckNum on LuckyCardActivity. onComplete later picks an image by the
 * same count, shows it and hands it to startRotation. When the rotation ends, its
 * LuckCardAnimationListener hides the image again and reapplies the layout rules.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.listener.StringCallback;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

public class LuckCardFragment extends Fragment implements StringCallback {
    // 幸运卡界面的幸运卡片提供者
    RelativeLayout layoutZero, layoutOne, layoutTwo;
    private TextView countText;
    private ImageView imageZero, imageOne;
    private String tag = "LuckCardFragment";
    private boolean flipped;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_card, container,
                false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView because initViews reaches them
        // through getView(), which returns the inflated view only after onCreateView has returned.
        initViews();
    }

    private void initViews() {
        layoutOne = (RelativeLayout) getView().findViewById(
                R.id.fragment_lucky_card_main_rl_one);
        layoutZero = (RelativeLayout) getView().findViewById(
                R.id.fragment_lucky_card_main_rl_zero);
        layoutTwo = (RelativeLayout) getView().findViewById(
                R.id.fragment_lucky_card_main_rl_two);
        imageZero = (ImageView) getView().findViewById(
                R.id.fragment_lucky_card_main_iv_zero);
        imageOne = (ImageView) getView().findViewById(
                R.id.fragment_lucky_card_main_iv_one);
        // With luckNum 0, layoutZero and layoutOne are hidden, leaving layoutTwo; with 1, only
        // layoutTwo is hidden; any other value hides layoutZero alone.
        if (LuckyCardActivity.luckNum != 1) {
            layoutZero.setVisibility(View.GONE);
        }
        if (LuckyCardActivity.luckNum == 1) {
            layoutTwo.setVisibility(View.GONE);
        }
        if (LuckyCardActivity.luckNum == 0) {
            layoutOne.setVisibility(View.GONE);
        }

        countText = (TextView) getView().findViewById(R.id.tv_count);
        countText.setText(LuckyCardActivity.luckNum + "");
        // A tap anywhere on the cards opens one.
        getView().setOnClickListener(new LuckCardClickListener(this));
    }

    public void startRotation(ImageView image) {
        // The count label is refreshed from luckNum on every flip, so it shows whatever value the
        // activity holds at that moment.
        countText.setText(LuckyCardActivity.luckNum + "");
        // Turns the image half a turn over 1.5 seconds around its bottom-right corner; fillAfter
        // false drops the rotated state, and the listener hides the image at the end anyway.
        RotateAnimation animation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(1500);
        animation.setFillAfter(false);
        image.setAnimation(animation);
        animation.startNow();
        animation.setAnimationListener(new LuckCardAnimationListener(this, image));
    }

    @Override
    public void onComplete(String obj) {
        // Only the "anmi" string starts a flip; any other value is ignored. Count 0 flips
        // imageZero and sets flipped, count 1 swaps layoutTwo for layoutZero before flipping
        // imageOne, and any other count flips imageOne alone.
        if (obj.equals("anmi")) {
            if (LuckyCardActivity.luckNum == 0) {
                flipped = true;
                layoutZero.setVisibility(View.GONE);
                imageZero.setVisibility(View.VISIBLE);
                startRotation(imageZero);
            } else if (LuckyCardActivity.luckNum == 1) {
                layoutTwo.setVisibility(View.GONE);
                layoutZero.setVisibility(View.VISIBLE);
                imageOne.setVisibility(View.VISIBLE);
                startRotation(imageOne);
            } else {
                imageOne.setVisibility(View.VISIBLE);
                startRotation(imageOne);
            }
        }
    }
}
