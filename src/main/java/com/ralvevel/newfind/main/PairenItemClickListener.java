/*
 * Opens the photo detail screen for the tapped item in the grid of photos the viewed user took of
 * others, passing that item's picture id.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * 他（她）拍人item的点击事件
 */
class PairenItemClickListener implements AdapterView.OnItemClickListener {

	final XiangSiPersonHandler handler;

	PairenItemClickListener(XiangSiPersonHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(handler.activity, MainPhotoActivity.class);
		Bundle data = new Bundle();
		// The position matches listThird because the handler builds this grid's adapter from that
		// list; a missing "picture_id" value makes toString throw.
		data.putString("picture_id",
				handler.activity.listThird.get(position).get("picture_id")
						.toString());
		intent.putExtras(data);
		Log.i("123", "---------"
				+ handler.activity.listThird.get(position).get(
						"picture_id").toString());
		handler.activity.startActivity(intent);
	}
}
