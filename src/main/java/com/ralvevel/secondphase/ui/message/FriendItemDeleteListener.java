/*
 * Receives swipe-delete taps from the friend adapter and asks the activity to delete that friend,
 * passing the user id as a string along with the row position.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.secondphase.adapter.OnItemDeleteListener;

class FriendItemDeleteListener implements OnItemDeleteListener{

	final FriendListCallback callbackParent;
	
	FriendItemDeleteListener(FriendListCallback callbackParent){
		this.callbackParent = callbackParent;
	}
	@Override
	public void onItemDelete(View view, int position) {
		// A friend with user_id 1 is stopped here with a toast and is never sent for deletion.
		if (callbackParent.activity.friends.get(position).getUser_id() == 1) {
			Toast.makeText(callbackParent.activity.context, "您不能删除小助手！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// 根据user_id删除旗下好友
		callbackParent.activity.deleteFriend(callbackParent.activity.friends.get(position)
				.getUser_id() + "", position);

	}

}
