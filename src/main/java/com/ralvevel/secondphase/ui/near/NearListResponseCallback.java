/*
 * Applies a batch of square pictures from the server to the near list. On return code "1", the
 * batch becomes extraPictures. It then replaces nearPictures on page index 1 or is appended on
 * page index 2, and the adapter is refreshed. refreshNearList runs after every response, including
 * null or rejected ones.
 */
package com.ralvevel.secondphase.ui.near;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.near.NearListResponse;
import com.ralvevel.secondphase.callback.Callback;

class NearListResponseCallback implements Callback {
    
    final NearListFragment fragment;
    
    NearListResponseCallback(NearListFragment nearListFragment) {
        fragment = nearListFragment;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            NearListResponse nearListResponse = new Gson().fromJson(result, NearListResponse.class);
            if (nearListResponse.getReturn_code().equals("1")) {
                // After this step, extraPictures holds exactly this batch, whose size
                // NearListRefreshListener compares with 12.
                fragment.extraPictures.clear();
                fragment.extraPictures = nearListResponse.getPictures();
                if (fragment.squarePageIndex == 1) {
                    fragment.nearPictures.clear();
                    fragment.nearPictures.addAll(fragment.extraPictures);
                } else if (fragment.squarePageIndex == 2) {
                    fragment.nearPictures.addAll(fragment.extraPictures);
                }
                
                // A new LikeClickListener is set on the adapter with each successful response.
                fragment.nearAdapter.setItemListener(new LikeClickListener(this));
                fragment.nearAdapter.notifyDataSetChanged();
                // After an append, the list moves to two rows before the first new item; for
                // example, 24 pictures with 12 new selects position 10.
                if (fragment.squarePageIndex == 2 && fragment.nearPictures.size() - fragment.extraPictures.size() > 2) {
                    fragment.nearListView.setSelection(fragment.nearPictures.size() - fragment.extraPictures.size() - 2);
                }
            }
        }
        fragment.refreshNearList();
    }
}
