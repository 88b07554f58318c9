/*
 * Opens the profile of a user tapped in the liked-users grid, replacing the current profile screen
 * with a new one for that user id.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * 正在喜欢我的和我喜欢的人 item的点击事件
 */
class LikedUserItemClickListener implements AdapterView.OnItemClickListener {

	final XiangSiPersonHandler handler;

	LikedUserItemClickListener(XiangSiPersonHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(handler.activity, XiangSiPersonActivity.class);
		// The position indexes listSecond, the same list the handler builds this grid's adapter
		// from.
		intent.putExtra("user_id", handler.activity.listSecond.get(position)
				.get("user_id").toString());
		Log.i("123", "listXiangsi.get----------"
				+ String.valueOf(handler.activity.listSecond));
		Log.i("123",
				"list------------"
						+ handler.activity.listSecond.get(position).get(
								"user_id"));
		// Because finish is called before startActivity, the current profile leaves the back
		// stack, and pressing back skips it.
		handler.activity.finish();
		handler.activity.startActivity(intent);

	}
}
