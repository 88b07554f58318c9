package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.FlowerAdapter;
import com.ralvevel.secondphase.bean.near.PhotoDetailsFlowerResponse;
import com.ralvevel.secondphase.callback.Callback;

/**
 * Handles a page of flower givers, either replacing the list or appending to it.
 */
class FlowerListCallback implements Callback {

	final PhotoDetailsActivity activity;

	FlowerListCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.a.a.j gson = new com.a.a.j();
			PhotoDetailsFlowerResponse response = gson.a(result, PhotoDetailsFlowerResponse.class);
			if (response.getReturn_code().equals("1")) {
				activity.flowerResponseList.clear();
				activity.flowerResponseList = response.getResult();
				if (!activity.flowerLoadMore) {
					activity.flowerList.clear();
					activity.flowerList.addAll(activity.flowerResponseList);
				} else
					activity.flowerList.addAll(activity.flowerResponseList);
				// A new adapter is made on every page; isOwnPicture must already be set by the
				// details callback.
				activity.flowerAdapter = new FlowerAdapter(activity.context, activity.flowerList, 2130903252, activity.isOwnPicture);
				activity.flowerListView.setAdapter(activity.flowerAdapter);
				// This keeps the scroll position after load-more, as in the other list callbacks.
				if (activity.flowerLoadMore && activity.flowerList.size() - activity.flowerResponseList.size() > 2)
					activity.flowerListView.setSelection(activity.flowerList.size() - activity.flowerResponseList.size() - 2);
				activity.flowerLoading = false;
				// The read listener must be attached to each new adapter, since the old one is
				// discarded.
				activity.flowerAdapter.setFlowerReadListener(new FlowerItemClickListener(this));
			}
		}
		activity.refreshLayout.b();
	}
}
