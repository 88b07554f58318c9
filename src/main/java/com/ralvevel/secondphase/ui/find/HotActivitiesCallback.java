/*
 * Handles the hot-pictures reply for ActivitysDetails. On return code "1", a hotPage of 1 replaces
 * hotItems with the new page and a hotPage of 2 appends the page to it. It then rebuilds the grid
 * adapter if the hot tab is current. stopRefresh runs after every reply, including null or failed
 * ones.
 */
package com.ralvevel.secondphase.ui.find;

import com.google.gson.Gson;
import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.ActivityDetailsAdapter;
import com.ralvevel.secondphase.bean.find.ActivityDetailsHotResponse;
import com.ralvevel.secondphase.callback.Callback;

class HotActivitiesCallback implements Callback {

	final ActivitysDetails details;

	HotActivitiesCallback(ActivitysDetails details) {
		this.details = details;
	}
	@Override
	public void onResult(String url) {
		if (url != null) {
			ActivityDetailsHotResponse response = new Gson().fromJson(url,
					ActivityDetailsHotResponse.class);
			if (response.getReturn_code().equals("1")) {
				// The clear empties the previous hotLoaded list before the field is rebound to the
				// parsed page, so hotItems keeps only copies of those items.
				details.hotLoaded.clear();
				details.hotLoaded =  response.getHotPictures();
				if(details.hotPage==1){
					details.hotItems.clear();
					details.hotItems.addAll(details.hotLoaded);
				}else if(details.hotPage==2){
					details.hotItems.addAll(details.hotLoaded);
				}
				// The grid shows the hot list only while the hot tab is selected, so positions
				// always index the current tab's list.
				if (details.currentTab == 1) {
					details.adapter = new ActivityDetailsAdapter(details.context,
							details.hotItems, R.layout.item_find_activity_details_works_list,"hot");
					details.gridView.setAdapter(details.adapter);
				}
			}
		}
		details.stopRefresh();
	}
}
