/*
 * Parses the friend list reply with Gson into the activity's friendResponse. On return code "1" it
 * makes that list the activity's data, publishes it through HomeActivity's static fields, sorts it
 * in place with the activity's comparator, and binds a new SwipeFriendListAdapter to the list
 * view. The delete listener it installs holds this callback to reach the activity.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.adapter.SwipeFriendListAdapter;
import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.ui.main.HomeActivity;

import java.util.Collections;

// 获取好友列表回调
class FriendListCallback implements Callback {

	final FriendListActivity activity;

	FriendListCallback(final FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			final com.google.gson.Gson gson = new com.google.gson.Gson();
			activity.friendResponse = gson.fromJson(result, FriendResponse.class);
			if (activity.friendResponse.getReturn_code().equals(
					"1")) {
				
				activity.friends = activity.friendResponse.getFriend_list();
				// 储存好友信息
				HomeActivity.friendList = activity.friends;
				// 第一次进入页面加载好友信息
				HomeActivity.firstFriendLoad = false;
				// 对好友列表进行排序
				Collections.sort(activity.friends, activity.friendComparator); 
				// The adapter is built after sorting, so its row positions match the indices the
				// delete listener and FriendDeleteCallback use on the same list.
				activity.friendAdapter = new SwipeFriendListAdapter(activity.context,
						activity.friends);
				activity.listView.setAdapter(activity.friendAdapter);
				activity.friendAdapter
						.setOnItemDeleteListener(new FriendItemDeleteListener(this));
			}
		}
	}
}
