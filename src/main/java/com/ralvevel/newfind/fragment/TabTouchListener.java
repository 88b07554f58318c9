/*
 * Gives ActionFragment's eight tabs press feedback. While a finger is down on a tab, the tab turns
 * green with white text; on release or cancel it returns to a white background with black text.
 * Each tab id is paired by hand with its own text view field, tabView1 to tabView8.
 */
package com.ralvevel.newfind.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.ralvevel.newfind.R;

class TabTouchListener implements View.OnTouchListener{
    
    final ActionFragment fragment;
    
    TabTouchListener(ActionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //界面中的按钮被点击时变化背景色和文字颜色
        switch (v.getId()) {
        // Each case is a tab's own id and recolours that tab's text view.
        case R.id.tab2:
            // ACTION_UP and ACTION_CANCEL both restore the resting colours. Cancel arrives when a
            // parent takes over the gesture, such as a scroll, so without it the tab would stay
            // green.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView2.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView2.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView2.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab7 repeats the tab2 branches against tabView7. The text view is not derived from v, so
        // a new tab needs its own case naming its own field.
        case R.id.tab7:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView7.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView7.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView7.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab3 pairs with tabView3 in the same three-way pattern.
        case R.id.tab3:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView3.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView3.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView3.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab4 pairs with tabView4 in the same three-way pattern.
        case R.id.tab4:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView4.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView4.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView4.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab8 pairs with tabView8; the order of cases has no effect, as ids are matched exactly.
        case R.id.tab8:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView8.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView8.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView8.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab1 pairs with tabView1 in the same three-way pattern.
        case R.id.tab1:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView1.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView1.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView1.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab5 pairs with tabView5 in the same three-way pattern.
        case R.id.tab5:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView5.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView5.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView5.setTextColor(android.graphics.Color.WHITE);
            }
            break;
        // tab6 pairs with tabView6 and is the last tab handled.
        case R.id.tab6:
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView6.setTextColor(android.graphics.Color.BLACK);
            }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setBackgroundColor(Color.rgb(255, 255, 255));
                fragment.tabView6.setTextColor(android.graphics.Color.BLACK);
            } else {
                v.setBackgroundColor(Color.rgb(42, 189, 41));
                fragment.tabView6.setTextColor(android.graphics.Color.WHITE);
            }

            break;
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling, and with
        // it any click listener on the tab, still runs.
        return false;
    }
}
