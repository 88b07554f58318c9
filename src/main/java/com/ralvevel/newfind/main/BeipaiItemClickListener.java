/*
 * Opens the photo detail screen for the tapped item in the grid of photos taken of the viewed
 * user, passing that item's picture id.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 被拍item的点击事件
 */
class BeipaiItemClickListener implements AdapterView.OnItemClickListener {

	final XiangSiPersonHandler handler;

	BeipaiItemClickListener(XiangSiPersonHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(handler.activity, MainPhotoActivity.class);
		Bundle data = new Bundle();
		// The position indexes listFifth directly, so the grid's adapter must be built from that
		// same list in the same order; a missing "picture_id" value makes toString throw a
		// NullPointerException.
		data.putString("picture_id", handler.activity.listFifth.get(position)
				.get("picture_id").toString());
		intent.putExtras(data);

		handler.activity.startActivity(intent);
	}
}
