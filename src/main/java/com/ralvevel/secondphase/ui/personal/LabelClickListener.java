/*
 * In edit mode, finds the index of the tapped view in activity.labelViews and passes the id of the
 * label at that same index in labels to deletePhoto; outside edit mode taps do nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

import com.ralvevel.secondphase.bean.personal.PersonalLabel;

import java.util.List;

class LabelClickListener implements View.OnClickListener {
	final  PersonalOtherActivity activity;
	private final List labels; 
    LabelClickListener(PersonalOtherActivity activity, List labels) {
		this.activity = activity;
		this.labels = labels;
    }

	@Override
	public void onClick(View  view) {
	    if (activity.editMode) {
	        for(int i=0; i<activity.labelViews.size(); i++){
	            // Matching is by reference, so labels and labelViews must hold the same labels in
	            // the same order.
	            if(activity.labelViews.get(i)==view){
	                activity.deletePhoto(((PersonalLabel)labels.get(i)).getId());
	            }
	        }
	    }

	}
}
