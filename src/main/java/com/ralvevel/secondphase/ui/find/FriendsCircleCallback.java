/*
 * Applies a friends-circle list reply to FriendsCircleFragment. Gson parses the body, and on
 * return_code "1" the new page becomes cachedPictures. For loadState 1 the page replaces the
 * pictures list, and for loadState 2 it is appended. A new adapter is then bound, with
 * FriendPictureItemHandler handling its clicks. stopLoading runs after the reply is handled.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.secondphase.adapter.FriendPictureAdapter;
import com.ralvevel.secondphase.bean.find.FriendResponse;
import com.ralvevel.secondphase.callback.Callback;

import com.ralvevel.secondphase.R;
class FriendsCircleCallback implements Callback {

    final FriendsCircleFragment fragment;

    FriendsCircleCallback(FriendsCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            FriendResponse response = (FriendResponse) parser.fromJson(result, FriendResponse.class);
            if (response.getReturn_code().equals("1")) {
                this.fragment.cachedPictures.clear();
                this.fragment.cachedPictures = response.getPictures();
                if (this.fragment.loadState == 1) {
                    this.fragment.pictures.clear();
                    this.fragment.pictures.addAll(this.fragment.cachedPictures);
                } else if (this.fragment.loadState == 2) {
                    this.fragment.pictures.addAll(this.fragment.cachedPictures);
                }

                this.fragment.adapter = new FriendPictureAdapter(this.fragment.getActivity(), this.fragment.pictures, R.layout.item_find_voting_friends_circle_list);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                this.fragment.adapter.setListener(new FriendPictureItemHandler(this));
                // After an append, the list selects the item two before the first new one. For
                // example, 20 old and 10 new pictures give 30 - 10 - 2 = 18. With 2 or fewer old
                // items the selection is not moved.
                if (this.fragment.loadState == 2 && this.fragment.pictures.size() - this.fragment.cachedPictures.size() > 2) {
                    this.fragment.listView.setSelection(this.fragment.pictures.size() - this.fragment.cachedPictures.size() - 2);
                }
            }
        }

        // This call also runs for a null result or a return code other than "1".
        this.fragment.stopLoading();
    }
}
