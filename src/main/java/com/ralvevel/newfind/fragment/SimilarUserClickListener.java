/*
 * Handles a tap on the liked-users list, photoListTwo. It opens XiangSiPersonActivity with the
 * tapped user's id and the current user's nickname.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.main.XiangSiPersonActivity;

import java.util.Map;

class SimilarUserClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final PersonalHandler fragment;

	SimilarUserClickListener(PersonalHandler personalhandler) {
		fragment = personalhandler;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Taps past the end of the list are ignored.
		if (i >= fragment.fragment.photoListTwo.size()) {
			return;
		}
		Intent intent = new Intent(fragment.fragment.getActivity(),
				XiangSiPersonActivity.class);
		intent.putExtra("user_id",
				((Map) fragment.fragment.photoListTwo.get(i)).get(
						"user_id").toString());
		// The nickname is read from photoListOne.get(0). That map is added by UserInfoLoadTask
		// only after a complete parse, so it is present only when loading succeeded.
		intent.putExtra("from_user_name",
				((Map) fragment.fragment.photoListOne.get(0)).get("name1").toString());
		Log.i("123", "listXiangsi----------"
				+ fragment.fragment.photoListTwo);
		Log.i("123", "from_user_id----------"
				+ ((Map) fragment.fragment.photoListOne.get(0)).get("name1"));
		Log.i("123", "list------"
				+ ((Map) fragment.fragment.photoListTwo.get(i))
						.get("user_id"));
		fragment.fragment.startActivity(intent);
	}
}
