/*
 * Applies a hot-list reply to HotListFragment. Gson parses the body, and on return_code "1" the
 * page is stored in cachedPictures. For loadState 1 the page replaces pictures, and for loadState
 * 2 it extends them. A new RankAdapter is bound with a FriendPictureItemListener for clicks.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.RankAdapter;
import com.ralvevel.secondphase.bean.find.FriendResponse;
import com.ralvevel.secondphase.callback.Callback;

class HotListCallback implements Callback {
	final HotListFragment fragment;

	HotListCallback(HotListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson parser = new com.google.gson.Gson();
			FriendResponse response = (FriendResponse) parser.fromJson(result,
					FriendResponse.class);
			if (response.getReturn_code().equals("1")) {
				this.fragment.cachedPictures.clear();
				this.fragment.cachedPictures = response.getPictures();
				if (this.fragment.loadState == 1) {
					this.fragment.pictures.clear();
					this.fragment.pictures.addAll(this.fragment.cachedPictures);
				} else if (this.fragment.loadState == 2) {
					this.fragment.pictures.addAll(this.fragment.cachedPictures);
				}

				this.fragment.adapter = new RankAdapter(this.fragment.getActivity(), this.fragment.pictures, R.layout.hot_list_item);
				this.fragment.listView.setAdapter(this.fragment.adapter);
				this.fragment.adapter.setListener(new FriendPictureItemListener(this));
				// After an append, the selection lands two items before the first new one. For
				// example, 15 old plus 12 new pictures selects index 13. Nothing moves unless more
				// than 2 old items exist.
				if (this.fragment.loadState == 2 && this.fragment.pictures.size() - this.fragment.cachedPictures.size() > 2) {
					this.fragment.listView.setSelection(this.fragment.pictures.size() - this.fragment.cachedPictures.size() - 2);
				}
			}
		}

		// This call also runs when the result is null or the return code is not "1".
		this.fragment.stopLoading();
	}
}
