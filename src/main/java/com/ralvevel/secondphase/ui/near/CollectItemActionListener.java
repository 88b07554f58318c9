/*
 * Reacts to taps inside collected-picture rows: the main tap opens the owner's profile, and the
 * secondary tap sends a removal request or shows a toast, depending on the row's liked flag. It
 * reaches the activity's list through the load callback that built it, so positions index
 * activity.collects.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.grade.OnItemActionListener;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;
import com.ralvevel.secondphase.util.ToastUtil;

class CollectItemActionListener implements OnItemActionListener {

	final CollectLoadCallback parent;
	
	CollectItemActionListener(CollectLoadCallback parent) {
		this.parent = parent;
	}

	/**
	 * Does nothing when the owner is the signed-in user; the numeric user id becomes a string by
	 * appending "" so it can be compared with AppConfig.userId.
	 */
	@Override
	public void onItemClick(View view, int position) {
		// 跳转到个人详情
		if (!AppConfig.userId.equals(parent.activity.collects.get(position).getUser_id() + "")) {
			Bundle bundle = new Bundle();
			bundle.putString("id", parent.activity.collects.get(position).getUser_id() + "");
			ActivityNavigator.startActivityWithExtras(parent.activity.context, PersonalOtherActivity.class, bundle);
		}
	}

	@Override
	public void onItemSecondaryClick(View view, int position) {
		if (parent.activity.collects.get(position).isIsliked()) {
			// The query string is appended straight onto belikeUrl, e.g. user 5 and picture 9 give
			// ...user_id=5&picture_id=9.
			String url = AppConfig.belikeUrl + "user_id=" + AppConfig.userId + "&picture_id=" + parent.activity.collects.get(position).getId();
			parent.activity.deleteCollect(url, position);
		} else {
			ToastUtil.showToast(parent.activity.context, R.string.liked_already);
		}
	}

}
