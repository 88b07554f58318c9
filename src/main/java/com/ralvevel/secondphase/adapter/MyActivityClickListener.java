/*
 * Opens the activity details screen for the activity captured at bind time, passing its id as a
 * string under "id".
 */
package com.ralvevel.secondphase.adapter;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.bean.find.MyActivitiesList;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.find.ActivitysDetails;

class MyActivityClickListener  implements View.OnClickListener{

	final MyActivitiesAdapter adapter;
	/**
	 * The activity is held by reference rather than by position, so reordering the adapter's list
	 * does not change which activity opens.
	 */
	private final MyActivitiesList activity;

	MyActivityClickListener(MyActivitiesAdapter adapter,MyActivitiesList activity) {
		this.adapter = adapter;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		Bundle bundle = new Bundle();
		bundle.putString("id", activity.getId() + "");
		ActivityNavigator.startActivityWithExtras(adapter.context,
				ActivitysDetails.class, bundle);
		
	}

}
