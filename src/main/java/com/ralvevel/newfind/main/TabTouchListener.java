/*
 * Gives eight tab items a pressed look while they are touched. During a touch, the touched view
 * turns green with white text. On release or cancel, it returns to white with black text. Each
 * case recolors only the touched view's background and the matching actionItem text on the
 * activity. The listener returns false, so normal click handling still runs.
 */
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
        // Any action other than UP or CANCEL, such as DOWN or MOVE, applies the green rgb(42, 189,
        // 41) background and white text; MOVE repeats this on every event.
        case R.id.action_item1:
        	// UP ends a normal tap; CANCEL covers a gesture taken over by a parent, and both
        	// restore white and black so no item stays highlighted.
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem1.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
                activity.actionItem1.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem1.setTextColor(Color.WHITE);
    		}
    		break;
        // Item 2 follows the same rule; v is the touched view, so its own background changes while
        // the text color goes to actionItem2.
        case R.id.action_item2:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem2.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem2.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem2.setTextColor(Color.WHITE);
    		}
    		break;
        // Item 3 uses the same three outcomes; only the text view it recolors differs.
        case R.id.action_item3:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
            	v.setBackgroundColor(Color.rgb(255, 255, 255));
            	activity.actionItem3.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem3.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem3.setTextColor(Color.WHITE);
    		}
    		break;
        // getAction() keeps the pointer index bits, so a second finger's pointer-down on item 4
        // also falls into the green branch.
        case R.id.action_item4:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem4.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem4.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem4.setTextColor(Color.WHITE);
    		}
    		break;
        // Item 5 follows the same rule; a view id not listed here matches no case and is left
        // untouched.
        case R.id.action_item5:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem5.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem5.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem5.setTextColor(Color.WHITE);
    		}
    		break;
        // Item 6 pairs its touched background with the actionItem6 text color in each state.
        case R.id.action_item6:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem6.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem6.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem6.setTextColor(Color.WHITE);
    		}
    		break;
        // Item 7 follows the same reset-on-UP-or-CANCEL rule as the others.
        case R.id.action_item7:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem7.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem7.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem7.setTextColor(Color.WHITE);
    		}
    		break;
        // Item 8 is the last handled id; the same green and white values are repeated in each
        // case, so changing the palette means editing all eight.
        case R.id.action_item8:
        	if (e.getAction() == MotionEvent.ACTION_UP) {
        		v.setBackgroundColor(Color.rgb(255, 255, 255));
        		activity.actionItem8.setTextColor(Color.BLACK);
    		} else if(e.getAction() == MotionEvent.ACTION_CANCEL){
    			v.setBackgroundColor(Color.rgb(255, 255, 255));
    			activity.actionItem8.setTextColor(Color.BLACK);
    		}else{
    			v.setBackgroundColor(Color.rgb(42, 189, 41));
    			activity.actionItem8.setTextColor(Color.WHITE);
    		}
    		break;
		}
		// Returning false leaves the event unconsumed, so clicks on these views still fire;
		// returning true would swallow them.
		return false;
	}
}
