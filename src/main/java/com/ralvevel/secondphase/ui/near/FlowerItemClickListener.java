/*
 * Relays a flower-read tap to the activity's requestWantknow, passing the tapped item's id, its
 * sender id and the row position.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.OnFlowerReadListener;

class FlowerItemClickListener implements OnFlowerReadListener {

	final FlowerListCallback parent;

	FlowerItemClickListener(FlowerListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFlowerRead(int position) {
		parent.activity.requestWantknow(parent.activity.flowerItems.get(position).getId(), parent.activity.flowerItems.get(position).getFrom_user_id(),
				position);
	}
}
