package com.ralvevel.newfind.main;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.ralvevel.newfind.R;

class TabTouchListener implements View.OnTouchListener {

	final ActionActivity activity;

	TabTouchListener(ActionActivity actionActivity) {
		this.activity = actionActivity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		switch (v.getId()) {
        case R.id.tab_1:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabOne.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
                activity.tabOne.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabOne.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.tab_2:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabTwo.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabTwo.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabTwo.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.tab_3:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
            	v.setBackgroundColor(Color.rgb(255, 255, 255));
            	activity.tabThree.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabThree.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabThree.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.tab_4:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabFour.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabFour.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabFour.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.xinli_tab_1:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabFive.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabFive.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabFive.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.xinli_tab_2:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabSix.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabSix.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabSix.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.xinli_tab_3:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabSeven.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabSeven.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabSeven.setTextColor(Color.WHITE);
    		}
    		break;
        case R.id.xinli_tab_4:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.tabEight.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.tabEight.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.tabEight.setTextColor(Color.WHITE);
    		}
    		break;
		}
		return false;
	}
}
