/*
 * Parses a page of flower records with Gson. On return code "1" it either replaces flowerItems or
 * appends the page to them, depending on flowerLoadingMore. It then binds the items to a new
 * FlowerAdapter, which is given showFlowerButton and a read listener. The footer refresh is ended
 * on every path, including a null result.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.FlowerAdapter;
import com.ralvevel.secondphase.bean.near.PhotoDetailsFlowerResponse;
import com.ralvevel.secondphase.callback.Callback;

import com.ralvevel.secondphase.R;
class FlowerListCallback implements Callback {

	final PhotoDetailsActivity activity;

	FlowerListCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			PhotoDetailsFlowerResponse response = gson.fromJson(result, PhotoDetailsFlowerResponse.class);
			if (response.getReturn_code().equals("1")) {
				activity.flowerPageItems.clear();
				activity.flowerPageItems = response.getResult();
				if (!activity.flowerLoadingMore) {
					activity.flowerItems.clear();
					activity.flowerItems.addAll(activity.flowerPageItems);
				} else
					activity.flowerItems.addAll(activity.flowerPageItems);
				activity.flowerAdapter = new FlowerAdapter(activity.context, activity.flowerItems, R.layout.photo_details_flower_item, activity.showFlowerButton);
				activity.flowerListView.setAdapter(activity.flowerAdapter);
				// Keeps two earlier rows above the first new row. With 12 items after a 5-item
				// page, row 12 - 5 - 2 = 5 is selected. With two or fewer earlier rows the step is
				// skipped, since the index would be 0 or less.
				if (activity.flowerLoadingMore && activity.flowerItems.size() - activity.flowerPageItems.size() > 2)
					activity.flowerListView.setSelection(activity.flowerItems.size() - activity.flowerPageItems.size() - 2);
				// flowerLoading is cleared only on a "1" reply; any other outcome leaves it as it
				// was.
				activity.flowerLoading = false;
				// Each reply builds a new adapter, so the read listener must be attached again
				// every time.
				activity.flowerAdapter.setFlowerReadListener(new FlowerItemClickListener(this));
			}
		}
		activity.refreshView.onFooterRefreshComplete();
	}
}
