/*
 * Handles the new-pictures reply for ActivitysDetails. On return code "1", a newPage of 1 replaces
 * newItems with the new page and a newPage of 2 appends the page to it. It then rebuilds the
 * shared grid adapter only if the new tab is current. stopRefresh runs after every reply,
 * including null or failed ones.
 */
package com.ralvevel.secondphase.ui.find;

import com.google.gson.Gson;
import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.ActivityDetailsAdapter;
import com.ralvevel.secondphase.bean.find.ActivityDetailsNewResponse;
import com.ralvevel.secondphase.callback.Callback;

class NewActivitiesCallback implements Callback {

	final ActivitysDetails details;

	NewActivitiesCallback(ActivitysDetails details) {
		this.details = details;
	}
	@Override
	public void onResult(String url) {
		if (url != null) {
			ActivityDetailsNewResponse response = new Gson().fromJson(url,
					ActivityDetailsNewResponse.class);
			if (response.getReturn_code().equals("1")) {
				// The clear empties the previous newLoaded list before the field is rebound to the
				// parsed page, so newItems keeps only copies of those items.
				details.newLoaded.clear();
				details.newLoaded =  response.getNewList();
				if(details.newPage==1){
					details.newItems.clear();
					details.newItems.addAll(details.newLoaded);
				}else if(details.newPage==2){
					details.newItems.addAll(details.newLoaded);
				}
				// The grid is shared with the hot list, so it shows the new list only while the new
				// tab is selected.
				if (details.currentTab == 2) {
					details.adapter = new ActivityDetailsAdapter(details.context,
							details.newItems, R.layout.item_find_activity_details_works_list,"new");
					details.gridView.setAdapter(details.adapter);
				}
			} 
			
		}
		details.stopRefresh();
	}
}
