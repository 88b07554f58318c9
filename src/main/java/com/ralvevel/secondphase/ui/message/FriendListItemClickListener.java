/*
 * Opens the chat screen for a tapped row of the friend list screen. When a row is swiped open, the
 * tap only closes that row.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.common.ActivityNavigator;

class FriendListItemClickListener implements AdapterView.OnItemClickListener {

	final FriendListActivity activity;

	FriendListItemClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 有展开的侧滑项时，点击只将其关闭
		if (FriendListActivity.selectedPosition != -1) {
			// The row recorded as open is closed, and -1 clears the record so the next tap opens a
			// chat.
			FriendListActivity.openedLayout.close();
			FriendListActivity.selectedPosition = -1;
			return;
		}
		// The chat screen reads the nickname and the id as text under the keys name and user_id.
		Bundle bundle = new Bundle();
		// position indexes friends directly, so the list must match the adapter's order.
		bundle.putString("name", activity.friends.get(position)
				.getNickname());
		bundle.putString("user_id", activity.friends.get(position)
				.getUser_id() + "");
		//跳转聊天页面携带头像参数
		bundle.putString("chat_user_icon", activity.friends.get(position).getIcon());
		ActivityNavigator.startActivityWithExtras(activity.context,
				ChatActivityNew.class, bundle);
	}

}
