/*
 * Parses the friend list JSON with Gson into a FriendResponse. When return_code is "1", it
 * installs a new FriendListAdapter over the friends on the fragment's list view. A null result or
 * any other code leaves the list as it was.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.view.View;

import com.ralvevel.secondphase.adapter.FriendListAdapter;
import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.Callback;

class FriendListCallback implements Callback {

    final FriendListFragment fragment;

    FriendListCallback(FriendListFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {

            com.google.gson.Gson gson = new com.google.gson.Gson();
            fragment.response = gson.fromJson(result, FriendResponse.class);
            if (fragment.response.getReturn_code().equals("1")) { // 成功
                fragment.friends = fragment.response.getFriend_list();
                // An empty friend list hides the side bar but still sets an empty adapter.
                // INVISIBLE keeps the side bar's layout space.
                if (fragment.friends.size() == 0) {
                    fragment.sideBar.setVisibility(View.INVISIBLE);
                }
                fragment.adapter = new FriendListAdapter(fragment.context, fragment.friends);
                fragment.listView.setAdapter(fragment.adapter);
            }
        }
    }
}
