/*
 * Fills the ChoosePhotos grid from a my-pictures reply. On return_code "1" each picture in the
 * page is marked unchosen. The page then replaces the pictures list for page 1 or extends it for
 * page 2. The grid is told whether more pictures may follow, the adapter is refreshed, and an
 * empty message appears if nothing is listed.
 */
package com.ralvevel.secondphase.ui.find;

import android.view.View;

import com.ralvevel.secondphase.bean.find.MyPictureResponse;
import com.ralvevel.secondphase.callback.Callback;

class MyPictureListCallback implements Callback {
	final ChoosePhotos activity;

	MyPictureListCallback(ChoosePhotos activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson parser = new com.google.gson.Gson();
			MyPictureResponse response = (MyPictureResponse) parser.fromJson(result,
					MyPictureResponse.class);
			if (response.getReturn_code().equals("1")) {
				this.activity.pictureCache = response.getPictures();
				// Each new item starts unselected, whatever choice value the server sent.
				for (int i = 0; i < this.activity.pictureCache.size(); i++) {
					this.activity.pictureCache.get(i).setChoice(false);
				}
				// A page value other than 1 or 2 leaves pictures unchanged.
				if (this.activity.page == 1) {
					this.activity.pictures.clear();
					this.activity.pictures.addAll(this.activity.pictureCache);
				} else if (this.activity.page == 2) {
					this.activity.pictures.addAll(this.activity.pictureCache);
				}
				// a full page of 12 means more pictures may follow
				if (this.activity.pictureCache.size() == 12) {
					this.activity.gridView.setHasMoreItems(true);
					this.activity.gridView.updateItems(true,
							this.activity.pictureCache);
				} else {
					// A page of 11 or fewer pictures, including an empty one, turns further
					// loading off.
					this.activity.gridView.setHasMoreItems(false);
				}
				this.activity.adapter.notifyDataSetChanged();
				// This step only shows the empty text; nothing in this method hides it again.
				if (this.activity.pictures.size() == 0) {
					this.activity.emptyText.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
