/*
 * Applies one page of the near-picture list to NearListFragment. On return_code "1" the response
 * pictures become pictureBuffer, and the adapter is refreshed and given a
 * PictureLikeClickListener. refreshListView runs after every call, including null replies and
 * failed codes.
 */
package com.ralvevel.secondphase.ui.near;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.near.NearListResponse;
import com.ralvevel.secondphase.callback.Callback;

class NearListCallback implements Callback{
	final NearListFragment fragment;
	NearListCallback(NearListFragment fragment){
		this.fragment = fragment; 
	}
	@Override
	public void onResult(String result){
		if (result != null)
		{
			Gson gson = new Gson();
			NearListResponse response = gson.fromJson(result, NearListResponse.class);
			String return_code = response.getReturn_code();
			if (return_code.equals("1"))
			{
				// 此时应该是请求成功了
				fragment.pictureBuffer.clear();
				fragment.pictureBuffer = response.getPictures();
				// Page index 1 replaces listPictures, page index 2 appends to it, and any other
				// index leaves it as it was.
				if (fragment.myPicPageIndex == 1)
				{
					fragment.listPictures.clear();
					fragment.listPictures.addAll(fragment.pictureBuffer);
				} else if (fragment.myPicPageIndex == 2)
				{
					fragment.listPictures.addAll(fragment.pictureBuffer);
				}
				fragment.listAdapter.notifyDataSetChanged();
				// On an appended page the list jumps near the join: with 10 old and 5 new items it
				// selects 15 - 5 - 2 = 8, two rows above the first new one. It stays put when 2 or
				// fewer items came before.
				if (fragment.myPicPageIndex == 2
						&& fragment.listPictures.size()
								- fragment.pictureBuffer.size() > 2)
				{
					fragment.listView.setSelection(fragment.listPictures.size()
							- fragment.pictureBuffer.size() - 2);
				}
				fragment.listAdapter
						.setItemListener(new PictureLikeClickListener(this));
			}
		}
		fragment.refreshListView();
	}
}
