/*
 * Parses the collection list reply with Gson and, on return code "1", installs the pictures as the
 * activity's list with a fresh adapter and item listener.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.grade.NearCollectAdapter;
import com.ralvevel.secondphase.bean.near.NearCollectResponse;
import com.ralvevel.secondphase.callback.Callback;

class CollectLoadCallback implements Callback {
	final CollectActivity activity;

	CollectLoadCallback(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			// The list is cleared before parsing, so a reply with any other code leaves it empty.
			this.activity.collects.clear();
			com.google.gson.Gson gson = new com.google.gson.Gson();
			NearCollectResponse response = gson.fromJson(result,
					NearCollectResponse.class);
			if (response.getReturn_code().equals("1")) {
				activity.collects = response.getPictures();
				activity.adapter = new NearCollectAdapter(activity.context,
						activity.collects, R.layout.near_collect_item);
				activity.listView.setAdapter(activity.adapter);
	    		// The listener gets this callback so it can reach the activity's list later.
	    		activity.adapter.setItemListener(new CollectItemActionListener(this));
			}
		}
	}

}
